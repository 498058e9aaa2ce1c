/*
 * Base for theme-specific styling of the home screen. Subclasses choose the toolbar logo, header
 * background, hamburger icon, collapsed colors and utility button look from a ThemeEntity. The set
 * methods write straight into the views they receive, while getLogoBitmap reports its result
 * through a callback. Only the context is kept here, and the ThemeEntity argument is not stored by
 * this class.
 */
package com.brilatix.utils.themeprovider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.Space
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle

abstract class ThemeProvider(protected val context: Context, themeEntity: ThemeEntity) {

    abstract fun setPortfolioLogoDrawable(view: ImageView)

    abstract fun getUtilityBackgroundDrawable(utilityButtonsStyleName: UtilityButtonStyle): Drawable

    /**
     * Two identical navy stops give a flat fill with the v1 module corner radius. Unlike
     * getUtilityBackgroundDrawable, it takes no button style.
     */
    fun getUtilityBackgroundDrawableGecina(): Drawable {
        return GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(ContextCompat.getColor(context, R.color.gecina_navy_background), ContextCompat.getColor(context, R.color.gecina_navy_background))).apply {
            cornerRadius = context.resources.getDimension(R.dimen.module_radius_v1)
        }
    }

    @ColorInt
    abstract fun getUtilityIconColor(): Int

    @ColorInt
    abstract fun getUtilityTextColor(): Int
    abstract fun isUtilityButtonWhite(): Boolean
    abstract fun getCollapsedColorsForIcons(): Pair<Int, Int>
    abstract fun getCollapsedColorsForLogo(isHomeScreenUIRefreshEnabled: Boolean): Pair<Int?, Int?>
    abstract fun isTintToolbarBuildingLogoEnabled(): Boolean
    abstract fun isNeedChangeToolbar(): Boolean

    abstract fun setHeaderBackground(view: ImageView, isBuildingManuallySwitch: Boolean)

    /**
     * placeholder defaults to null, so callers may omit it.
     */
    abstract fun setLogoDrawable(view: ImageView, viewSpace: Space, placeholder: Bitmap? = null, isHomeScreenUIRefreshEnabled: Boolean)

    abstract fun setHamburgerMenuIcon(toolbar: Toolbar)
    abstract fun getLogoBitmap(action: (Bitmap?) -> Unit, isHomeScreenUIRefreshEnabled: Boolean = false)

    companion object {
        const val WIDTH_DIVIDER = 4.2
    }
}
