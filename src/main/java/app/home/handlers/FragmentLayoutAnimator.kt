/*
 * Resizes one view inside a fragment on every animation frame, with the type given at construction
 * choosing both the fragment class and the view. Each update copies the animator's current value
 * into that view's layout params and then requests a layout so the new size takes effect.
 */
package app.home.handlers

import android.animation.ValueAnimator
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.splash.view.SplashFragment

class FragmentLayoutAnimator(
    private val fragment: BaseFragment<*, *, *>,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    // Type 0: home app bar height, 1: bottom navigation height, otherwise splash logo width
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            0 -> {
                with (fragment as HomeFragment) {
                    // The animator must produce Int values, as from ValueAnimator.ofInt, or this
                    // cast throws; a null view holder or view skips the frame without error.
                    viewHolder?.homeAppbar?.layoutParams?.height =
                        valueAnimator.animatedValue as Int
                    viewHolder?.homeAppbar?.requestLayout()
                }
            }
            1 -> {
                with (fragment as MainFragment) {
                    viewHolder?.bottomNavView?.layoutParams?.height =
                        valueAnimator.animatedValue as kotlin.Int
                    viewHolder?.bottomNavView?.requestLayout()
                }
            }
            else -> {
                with (fragment as SplashFragment) {
                    unsafeBinding?.splashBottomLogo?.layoutParams?.width =
                        valueAnimator.animatedValue as kotlin.Int
                    unsafeBinding?.splashBottomLogo?.requestLayout()
                }
            }
        }
    }
}
