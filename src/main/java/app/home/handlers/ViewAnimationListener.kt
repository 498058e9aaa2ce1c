/*
 * Applies each animation frame to one optional view as its y position or its alpha; values must be
 * Floats, as from ValueAnimator.ofFloat, and a null view ignores every frame.
 */
package app.home.handlers

import android.animation.ValueAnimator
import android.view.View

class ViewAnimationListener(
    private val type: Int,
    private val child: View?
) : ValueAnimator.AnimatorUpdateListener {

    // Type 0 moves the view vertically, any other type fades it
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            0 -> {
                child?.y = valueAnimator.animatedValue as Float
            }
            else -> {
                child?.alpha = valueAnimator.animatedValue as kotlin.Float
                child?.requestLayout()
            }
        }
    }
}
