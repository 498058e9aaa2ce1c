package app.sso

import com.brilatix.entities.jwt.SsoAuthFailureType
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.sso.presenter.SsoPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * After the provider's redirect for a new account: reads the name the provider gave for the
 * transaction and the buildings open to the address, then starts sign-up with them.
 */
class RedirectCreateAccountCoroutine(
    private val presenter: SsoPresenter,
    private val email: String,
    private val transactionUuid: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val userInfoEntity = presenter.getUserInfoEntity(presenter.ssoRepository.loadSsoUserName(transactionUuid))
            val buildings = presenter.authRepository.getBuildingsByEmail(email)
            presenter.inMain(scope) {
                presenter.view?.hideLoading()
                presenter.router.goToSignUp(
                    email = email,
                    buildings = buildings,
                    userInfoEntity = userInfoEntity,
                    ssoTransactionUuid = transactionUuid,
                    signUpEntity = SignUpEntity(
                        email = email,
                        firstName = userInfoEntity.firstName,
                        lastName = userInfoEntity.lastName
                    ),
                    signUpFlow = presenter.getSignUpFlow(),
                )
            }
        } catch (e: Throwable) {
            presenter.inMain(scope) {
                presenter.view?.hideLoading()
                Timber.e(e, "Unable to start SSO sign-up")
                presenter.view?.showError(SsoAuthFailureType.fromThrowable(e))
            }
        }
    }
}
