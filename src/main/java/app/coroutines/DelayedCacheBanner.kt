/*
 * Waits five seconds, then asks the presenter's view, if it is not null, to show the cache banner
 * with WARNING status.
 */
package app.coroutines

import com.brilatix.modules.home.contract.UpdateCachedDataStatus
import com.brilatix.modules.home.presenter.HomePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.delayedCacheBanner(presenter: HomePresenter) = with(presenter) {
    delay(5000)
    inMain(this@delayedCacheBanner) { view?.showCacheBanner(UpdateCachedDataStatus.WARNING) }
}
