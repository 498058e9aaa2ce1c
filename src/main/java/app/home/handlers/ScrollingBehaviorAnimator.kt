/*
 * Animates how far the home content list overlaps the app bar by writing each animated Int value
 * into the behavior's overlayTop.
 */
package app.home.handlers

import android.animation.ValueAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.brilatix.modules.home.view.HomeFragment

class ScrollingBehaviorAnimator(
    private val scrollingViewBehavior: AppBarLayout.ScrollingViewBehavior,
    private val scrollableParams: CoordinatorLayout.LayoutParams,
    private val fragment: HomeFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        with (fragment) {
            scrollingViewBehavior.overlayTop = valueAnimator.animatedValue as Int
            // The behavior and params are reassigned to the list on every frame, so the next
            // layout picks up the new overlap.
            scrollableParams.behavior = scrollingViewBehavior

            viewHolder?.homeScreenContentList?.layoutParams = scrollableParams
            viewHolder?.homeScreenContentList?.requestLayout()
        }
    }
}
