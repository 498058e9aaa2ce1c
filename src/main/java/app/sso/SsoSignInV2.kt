/*
 * Runs the same SSO sign-in flow as an invokable suspending function, but authenticates through
 * the repository's authenticateV2. With a token present, it saves the SSO flag in shared
 * preferences and moves on to checkBuildingsByDomain. Unlike the first flow, it does not write the
 * token into the token provider. A null token shows the UNKNOWN failure, and any thrown error is
 * logged, hides loading and is shown as a failure type.
 */
package app.sso

import androidx.core.content.edit
import com.brilatix.entities.jwt.SsoAuthFailureType
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.modules.sso.presenter.SsoPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class SsoSignInV2(
    private val presenter: SsoPresenter,
    private val email: String,
    private val transactionUuid: String,
    private val ssoCreateUserInfoEntity: SsoCreateUserInfoEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val authEntity =
                presenter.ssoRepository.authenticateV2(email, transactionUuid, ssoCreateUserInfoEntity)

            presenter.inMain(scope) {
                authEntity.token?.let { token ->
                    presenter.sharedPreferences.edit {
                        putBoolean("is_user_authorized_via_sso", true)
                    }
                    presenter.checkBuildingsByDomain(email, transactionUuid, true)
                } ?: run {
                    presenter.view?.showError(SsoAuthFailureType.UNKNOWN)
                }
            }
        } catch (e: Throwable) {
            presenter.inMain(scope) {
                Timber.e(e, "Unable to sign in with SSO V2")
                presenter.view?.hideLoading()
                presenter.view?.showError(SsoAuthFailureType.fromThrowable(e))
            }
        }
    }
}
