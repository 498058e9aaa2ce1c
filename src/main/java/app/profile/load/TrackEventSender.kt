/*
 * Sends one track event through the presenter's repository, then hides the view's loading
 * indicator and runs the callback on the main thread.
 */
package app.profile.load

import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import kotlinx.coroutines.CoroutineScope

class TrackEventSender(
    private val presenter: ProfileV2Presenter,
    private val entity: TrackEntityV1,
    private val callback: () -> Unit,
) {

    /**
     * Both branches hide loading and run the callback, so the caller's next step does not depend
     * on whether tracking succeeded.
     */
    suspend fun send(coroutineScope: CoroutineScope) {
        try {
            presenter.trackRepository.sendHelixEventV1(entity)
            presenter.inMain(coroutineScope) {
                presenter.view?.hideLoading()
                callback()
            }
        } catch (throwable: Throwable) {
            // A failed send still dismisses loading and runs the callback
            presenter.inMain(coroutineScope) {
                presenter.view?.hideLoading()
                callback()
            }
        }
    }
}
