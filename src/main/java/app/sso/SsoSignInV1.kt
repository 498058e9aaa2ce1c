/*
 * Runs one SSO sign-in as a suspending function object that the caller invokes with its coroutine
 * scope. The presenter's repository authenticates the email, transaction UUID and user info, and
 * the result is handled through presenter.inMain with that scope. A returned token is stored in
 * the token provider, an SSO flag is saved in shared preferences, and the building check by domain
 * follows. A null token, or any thrown error, ends in an error shown on the view.
 */
package app.sso

import androidx.core.content.edit
import com.brilatix.entities.jwt.SsoAuthFailureType
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.modules.sso.presenter.SsoPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class SsoSignInV1(
    private val presenter: SsoPresenter,
    private val email: String,
    private val transactionUuid: String,
    private val ssoCreateUserInfoEntity: SsoCreateUserInfoEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val authEntity =
                presenter.ssoRepository.authenticate(
                    email,
                    transactionUuid,
                    ssoCreateUserInfoEntity
                )

                presenter.inMain(scope) {
                    authEntity.token?.let { token ->
                        presenter.tokenProvider.token = token
                        presenter.sharedPreferences.edit {
                            putBoolean("is_user_authorized_via_sso", true)
                        }
                        presenter.checkBuildingsByDomain(email, transactionUuid, true)
                    } ?: run {
                        presenter.view?.showError(SsoAuthFailureType.UNKNOWN)
                    }
                }
        } catch (e: Throwable) {
            // Any Throwable from authenticate, cancellation included, ends here and is mapped to a
            // failure type by fromThrowable.
            presenter.inMain(scope) {
                presenter.view?.hideLoading()
                Timber.e(e, "Unable to sign in with SSO")
                presenter.view?.showError(SsoAuthFailureType.fromThrowable(e))
            }
        }
    }
}
