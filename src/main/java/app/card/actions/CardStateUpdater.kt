/*
 * Sets a card state on a card fragment, running on the main thread. Kind 0 posts a kind-1 copy of
 * itself to the main looper, and any other kind applies the state at once on the current thread.
 */
package app.card.actions

import android.os.Handler
import android.os.Looper
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.modules.card.view.CardFragment

class CardStateUpdater(
    private val fragment: CardFragment,
    private val state: CardState,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Re-posts itself onto the main thread before applying the state
            0 -> Handler(Looper.getMainLooper()).post(
                CardStateUpdater(
                    fragment,
                    state,
                    1
                )
            )
            else -> {
                // The state is stored before handleCardState runs, so the handler reads the new
                // value.
                fragment.cardState = state
                fragment.handleCardState()
            }
        }
    }
}
