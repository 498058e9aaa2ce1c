package splash.prefetch

import com.brilatix.modules.splash.presenter.SplashPresenter
import timber.log.Timber

/**
 * Clears the local databases and then opens the authorization screen. Any [Throwable] is
 * logged and the authorization screen is opened anyway.
 */
suspend fun SplashPresenter.clearDatabases() {
    // Authorization opens on success and on failure, so a failed clear never leaves the splash
    // screen stuck.
    try {
        authRepository.clearDatabases()
        Timber.d("Databases cleared")
        router.openAuthorization(false)
    } catch (e: Throwable) {
        Timber.e(e, "Unable to clear databases")
        router.openAuthorization(false)
    }
}
