/*
 * Callback that passes the response's second parameter, cast to String, to the presenter's view as
 * the card-action-done text.
 */
package card.coroutines

import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter

class CardActionDoneLambda(
    private val presenter: CardPresenter,
    private val response: MACResponse,
) : () -> Unit {

    override fun invoke() {
        // Nothing happens when the view is null, and params.second must be a String or the cast
        // throws ClassCastException.
        presenter.view?.onCardActionDone(
            response.params.second as String
        )
    }
}
