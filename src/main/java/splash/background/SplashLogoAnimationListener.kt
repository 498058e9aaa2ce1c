/*
 * Drives the splash bottom logo from a ValueAnimator, applying each frame's value as either alpha
 * or layout height depending on the mode fixed at construction.
 */
package splash.background

import android.animation.ValueAnimator
import com.brilatix.modules.splash.view.SplashFragment

class SplashLogoAnimationListener(private val fragment: SplashFragment, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            ALPHA -> {
                // Alpha mode needs a Float animator such as ofFloat, otherwise the cast throws; a
                // null binding skips the frame.
                fragment.unsafeBinding?.splashBottomLogo?.alpha = valueAnimator.animatedValue as Float
                fragment.unsafeBinding?.splashBottomLogo?.requestLayout()
            }
            // Any other mode animates the logo height
            else -> {
                // Height mode needs an Int animator such as ofInt, with values in pixels.
                fragment.unsafeBinding?.splashBottomLogo?.layoutParams?.height = valueAnimator.animatedValue as Int
                fragment.unsafeBinding?.splashBottomLogo?.requestLayout()
            }
        }
    }

    companion object {
        const val ALPHA = 0
    }
}
