/*
 * Loads the default building's card status into CardStatusCollector and logs any failure instead
 * of rethrowing it.
 */
package app.coroutines

import com.brilatix.modules.home.presenter.HomePresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class CardStatusLoader(private val presenter: HomePresenter) {
    /**
     * Declared on CoroutineScope so the receiver scope is the one passed to the collector.
     */
    suspend operator fun CoroutineScope.invoke() {
        try {
            presenter.mobileAccessRepository.getCardStatus(
                presenter.buildingsPublicRepository.getDefaultBuilding().uuid.toString()
            ).collect(CardStatusCollector(presenter, this@invoke))
        } catch (e: Throwable) {
            Timber.e(e, "Unable to receive card status")
        }
    }
}
