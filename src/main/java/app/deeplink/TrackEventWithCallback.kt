/*
 * Sends one V1 tracking event, then hides the loading view and calls onComplete inside the
 * presenter's inMain. The catch branch does the same, so a failed send still reaches the callback,
 * and the error is neither logged nor rethrown.
 */
package app.deeplink

import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.main.presenter.MainPresenter
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.trackEventWithCallback(
    presenter: MainPresenter,
    event: TrackEntityV1,
    onComplete: () -> Unit
) {
    try {
        presenter.trackRepository.sendHelixEventV1(event = event)
        with(presenter) {
            inMain {
                view?.hideLoading()
                onComplete()
            }
        }
    } catch (thr: Throwable) {
        with(presenter) {
            inMain {
                view?.hideLoading()
                onComplete()
            }
        }
    }
}
