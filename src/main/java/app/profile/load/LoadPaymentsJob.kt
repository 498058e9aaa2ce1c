/*
 * Fetches the default payment id and the payment cards in parallel through the presenter, then
 * shows the card whose id matches on the view in the main scope; any failure is logged and the
 * view is given null instead.
 */
package app.profile.load

import com.brilatix.core.data.repository.Status
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber

class LoadPaymentsJob(private val presenter: ProfileV2Presenter) {

    suspend fun load(scope: CoroutineScope) {
        try {
            val defaultPaymentIdDeferred = presenter.asyncCoroutine {
                presenter.paymentsRepository.getDefaultPaymentId()
            }
            val cardsDeferred = presenter.asyncCoroutine {
                // Wait for the first emission that has finished loading and carries data
                presenter.paymentsRepository.getPaymentCards()
                    .first { it.data != null && it.status != Status.LOADING }
            }

            // Both requests were started before this first await, so they overlap.
            val defaultPaymentId = defaultPaymentIdDeferred.await()
            val cards = cardsDeferred.await()

            presenter.inMain(scope) {
                // Null when no card id matches or the cards carry no data.
                presenter.view?.setDefaultPaymentMethod(
                    cards.data?.firstOrNull { it.id == defaultPaymentId }
                )
            }
        } catch (e: Throwable) {
            Timber.e(e, "Unable to load payments")
            presenter.inMain(scope) {
                presenter.view?.setDefaultPaymentMethod(null)
            }
        }
    }
}
