/*
 * Logs a user in with email and password, then reports either success or a main-thread error to
 * the presenter.
 */
package password.presenter

import com.brilatix.modules.password.presenter.PasswordPresenter
import kotlinx.coroutines.CoroutineScope

class LoginV2Coroutine(
    private val presenter: PasswordPresenter,
    private val email: String,
    private val password: String
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun login(
        scope: CoroutineScope
    ) {
        try {
            presenter.authRepository.loginV2(email, password)
            // Runs only after loginV2 returns; if it throws too, the catch shows that as a login
            // error.
            presenter.handleSuccessfulAuthorization()
        } catch (throwable: Throwable) {
            presenter.inMain(scope) {
                presenter.showLoginError(throwable, "Unable to authorize user V2")
            }
        }
    }

}
