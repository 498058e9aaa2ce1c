/*
 * Callback that shows the move-close message on the presenter's view, using the response's second
 * parameter as the text and false as the flag.
 */
package card.coroutines

import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter

class MoveCloseMessageLambda(
    private val presenter: CardPresenter,
    private val response: MACResponse,
) : () -> Unit {

    override fun invoke() {
        // Skipped when the view is null, and params.second must be a String or the cast throws.
        presenter.view?.showMoveCloseMessage(
            response.params.second as String,
            false,
        )
    }
}
