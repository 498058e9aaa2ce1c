/*
 * Sends a tracking event through the presenter's repository, then hides the loading indicator and
 * runs the callback on the main thread.
 */
package articleview.universal.async

import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendTrackEventCoroutine(
    presenter: UniversalArticleViewPresenter,
    trackEntity: TrackEntityV2,
    onTrackEventSent: () -> Unit
) {
    try {
        presenter.trackRepository.sendHelixEventV2(trackEntity)
        presenter.inMain(this) {
            presenter.view?.hideLoading()
            onTrackEventSent()
        }
    } catch (e: Throwable) {
        // Failures are caught here so the loading indicator still hides and the callback still
        // runs when sending fails.
        presenter.inMain(this) {
            presenter.view?.hideLoading()
            onTrackEventSent()
        }
    }

}
