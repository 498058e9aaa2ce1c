/*
 * Fetches the default payment id and the payment cards as two asyncCoroutine tasks and awaits
 * both. It then switches to the main scope and passes the view the card whose id matches the
 * default. If anything throws, the error is logged and the view is given null instead.
 */
package app.profile.loaders

import com.brilatix.core.data.repository.Status
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber

class PaymentsLoader(
    private val presenter: ProfileV1Presenter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val defaultPaymentIdAsync = presenter.asyncCoroutine {
                presenter.paymentsRepository.getDefaultPaymentId()
            }
            // Waits for the first emission that has data and is no longer LOADING.
            val cardsAsync = presenter.asyncCoroutine {
                presenter.paymentsRepository
                    .getPaymentCards()
                    .first { it.data != null && it.status != Status.LOADING }
            }

            val defaultPaymentId = defaultPaymentIdAsync.await()
            val cards = cardsAsync.await()
            presenter.inMain(coroutineScope) {
                // The result is null when no card id equals the default id, for example default
                // "b" with only card "a".
                presenter.view?.setDefaultPaymentMethod(
                    cards.data?.firstOrNull { card -> card.id == defaultPaymentId },
                )
            }
        } catch (t: Throwable) {
            Timber.e(t, "Unable to load payments")
            presenter.inMain(coroutineScope) {
                presenter.view?.setDefaultPaymentMethod(null)
            }
        }
    }
}
