package handlers

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

/**
 * Applies each animated colour of a ValueAnimator as the card's background (the home cache
 * banner's colour change).
 */
class CardColorUpdateListener(private val view: CardView, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> view.setCardBackgroundColor(animation.animatedValue as Int)
        }
    }
}
