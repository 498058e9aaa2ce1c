/*
 * Flow collector that hands each emitted card status to fetchActiveCredentials through coInMain.
 * The work runs in the given scope on the presenter's main dispatcher.
 */
package card.coroutines

import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CardStatusCollector(
    private val scope: CoroutineScope,
    private val presenter: CardPresenter,
) : FlowCollector<CardStatusResponseEntity> {

    /**
     * Every emitted value goes through the same path. A status whose state is not ACTIVE leads to
     * no credentials request.
     */
    override suspend fun emit(value: CardStatusResponseEntity) {
        scope.coInMain(presenter.dispatchersProvider.main) { fetchActiveCredentials(value, presenter) }
    }
}
