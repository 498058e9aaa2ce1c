/*
 * Checks an email with the V2 validation endpoint and sends the presenter to the next sign-up or
 * login step from the response. The network call runs in the calling coroutine, and all view and
 * router work is posted through presenter.inMain on the given scope. The loading indicator is
 * hidden first on every path, including failure. Without a body, the HTTP code decides; with a
 * body, deactivation is checked before the account's creator picks the route. Exceptions are
 * logged and not rethrown.
 */
package email.signup

import com.brilatix.entities.signup.v2.UserCreatorEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.modules.email.presenter.EmailPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.net.HttpURLConnection

object ValidateEmailCoroutine {
    suspend fun validateEmail(scope: CoroutineScope, presenter: EmailPresenter, email: String) {
        try {
            val response = presenter.authRepository.validateEmailV2(email)
            presenter.inMain(scope) {
                presenter.view?.hideLoading()
                // A null body alone does not mean failure: 401 leads to the guest-building check,
                // any other code to the error handler.
                if (response.body() == null) {
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                        presenter.checkGuestBuildings(email)
                    else
                        presenter.handleErrorBodyMessage(response)
                } else {
                    val body = response.body()
                    when {
                        // Deactivation is tested before createdBy, so a deactivated account never
                        // reaches any sign-up route.
                        body?.deactivated == true -> presenter.handleErrorBodyMessage(response)
                        // Route the user by how the account was created
                        else -> when (response.body()?.createdBy) {
                            // DNE calls checkSsoDomain with true, while USER and SSO call it with
                            // false.
                            UserCreatorEntity.DNE -> presenter.checkSsoDomain(email, true)
                            UserCreatorEntity.USER, UserCreatorEntity.SSO -> presenter.checkSsoDomain(email, false)
                            UserCreatorEntity.SCIM -> {
                                val flow = SignUpFlow.SCIM
                                // The flow is saved before the sign-up screen opens; the UPLOAD
                                // branch keeps the same order.
                                presenter.saveSignUpFlow(flow)
                                presenter.openSignUpForEmail(email, flow)
                            }
                            UserCreatorEntity.UPLOAD -> {
                                // The sign-up flow depends on the SSO providers of the email's domain
                                val emailExtension = email.substring(email.indexOf("@") + 1)
                                val domainEntities = presenter.loadSsoDomains(emailExtension)
                                val csvFlow = presenter.getCSVFlow(domainEntities)
                                presenter.saveSignUpFlow(csvFlow)
                                presenter.router.goToSignUp(email, emptyList(), false, csvFlow)
                            }
                            else -> if (body?.email == false) {
                                presenter.checkSsoDomain(email, true)
                            } else {
                                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    presenter.checkGuestBuildings(email)
                                } else {
                                    presenter.handleErrorBodyMessage(response)
                                }
                            }
                        }
                    }
                }

            }

        } catch (throwable: Throwable) {
            presenter.inMain(scope) {
                presenter.view?.hideLoading()
            }
            Timber.e(throwable, "Unable to validate email with V2 endpoint")
        }
    }
}
