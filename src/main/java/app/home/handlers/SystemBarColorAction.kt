/*
 * Reacts to a scroll value by switching the system bar style and, when both colours are given,
 * tinting the building logo.
 */
package app.home.handlers

import android.animation.ArgbEvaluator
import android.graphics.PorterDuff
import com.brilatix.modules.home.view.HomeFragment

class SystemBarColorAction(
    private val darkSystemBar: Boolean,
    private val fragment: HomeFragment,
    private val startColor: Int?,
    private val endColor: Int?
) : (Number) -> Unit {

    override fun invoke(scrollValue: Number) {
        val scrolledPx = scrollValue.toFloat()

        with(fragment) {
            // With darkSystemBar set, the bar turns dark only once scrolled past zero; otherwise
            // it is always dark.
            if (this@SystemBarColorAction.darkSystemBar) setDarkSystemBar(scrolledPx > 0.toFloat())
            else setDarkSystemBar(true)

            if (startColor != null && endColor != null) {
                // The scroll value is the blend fraction: 0 yields startColor, 1 yields endColor
                // and 0.5 an even mix.
                val color = ArgbEvaluator().evaluate(scrolledPx, startColor, endColor) as Int
                if (themeProvider?.isTintToolbarBuildingLogoEnabled() == true) {
                    viewHolder?.homeScreenBuildingLogo?.setColorFilter(
                        color,
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }
}
