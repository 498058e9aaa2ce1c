package app.deeplink

import com.brilatix.modules.main.presenter.MainPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Loads the cached user info and passes it to the presenter's view on the main thread.
 */
suspend fun CoroutineScope.loadCachedUserInfo(presenter: MainPresenter) {
    try {
        // The cached info is passed to the view as returned, so a null result is forwarded too.
        val model = presenter.userInfoRepository.loadCachedUserInfo()

        with(presenter) {
            this@loadCachedUserInfo.inMain {
                presenter.view?.setUserInfo(model)
            }
        }
    } catch (e: Throwable) {
        Timber.e(e, "Unable to load cached user info")
    }
}
