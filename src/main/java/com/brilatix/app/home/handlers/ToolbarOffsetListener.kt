package com.brilatix.app.home.handlers

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Moves [toolbar] to the animated top margin on each frame, so the header slides in or out. Kind 1
 * is the web view header, the only kind the app animates.
 */
class ToolbarOffsetListener(private val toolbar: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = toolbar.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.topMargin = animation.animatedValue as Int
        toolbar.layoutParams = params
    }
}
