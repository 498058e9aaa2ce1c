/*
 * Logs a newly signed-up user in through the presenter's auth repository, hides the loading view
 * via inMain, then opens the next screen.
 */
package signuppassword

import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.password.v2.presenter.SignupPasswordPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.SignupPasswordLoginCoroutine(
    presenter: SignupPasswordPresenter,
    entity: SignUpEntity
) {
    try {
        // A missing email or password is sent as an empty string.
        presenter.authRepository.loginV2(entity.email ?: "", entity.password ?: "")
        presenter.inMain(this) { presenter.contractView?.hideLoading() }
        presenter.openNextScreen(entity)
    } catch (e: Throwable) {
        // Failures from login or from opening the next screen also hide the loader, then are
        // logged, not rethrown.
        presenter.inMain(this) { presenter.contractView?.hideLoading() }
        Timber.e(e, "Unable to authorize user V2")
    }
}
