package app.deeplink

import com.brilatix.modules.main.presenter.MainPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Loads the cached user info and passes it to the presenter's view on the main thread.
 */
suspend fun CoroutineScope.loadCachedUserInfo(presenter: MainPresenter) {
    try {
        // With no cached info the view is left as it is.
        val model = presenter.userInfoRepository.loadCachedUserInfo()

        with(presenter) {
            this@loadCachedUserInfo.inMain {
                model?.let { presenter.view?.setUserInfo(it) }
            }
        }
    } catch (e: Throwable) {
        Timber.e(e, "Unable to load cached user info")
    }
}
