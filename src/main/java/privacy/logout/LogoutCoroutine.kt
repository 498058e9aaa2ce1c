/*
 * Logs out through the repository, clears the stored user, the token and the SSO flag, then hides
 * loading and opens authorization on the main scope. Any failure is logged and only hides loading.
 */
package privacy.logout

import com.brilatix.modules.privacysecurity.presenter.PrivacySecurityPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

object LogoutCoroutine {
        suspend fun logout(scope: CoroutineScope, presenter: PrivacySecurityPresenter) {
            try {
                presenter.authRepository.logout()
                Timber.d("logout succeed")
                // collect() runs the clearUser flow to completion before local state is cleared;
                // if it throws, the rest is skipped.
                presenter.macManager.clearUser().collect()
                with(presenter) {
                    tokenProvider.clear()
                    sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
                    inMain(scope) {
                        view?.hideLoading()
                        router.openAuthorization()
                    }
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "logout error")
                presenter.inMain(scope) {
                    presenter.view?.hideLoading()
                }
            }
        }
}
