/*
 * Chooses a concrete ThemeProvider once, at construction, and forwards every theme call to it. An
 * admin-controlled theme takes precedence over the template name. Otherwise templateName picks the
 * first, second or third provider, and any other name makes construction throw. Only the
 * utility-button-white answer is computed once and cached, while every other call reaches the
 * delegate each time. The ThemeEntity is also handed to the base class, but no result here is
 * taken from the base class.
 */
package com.brilatix.utils.themeprovider

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.Space
import androidx.appcompat.widget.Toolbar
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle

class ThemeProviderFactory
constructor(context: Context, themeEntity: ThemeEntity, isHomeScreenUIRefreshEnabled: Boolean, isAdminControlledTheme: Boolean) :
    ThemeProvider(context, themeEntity) {

    private val provider: ThemeProvider

    // Holds the delegate's isUtilityButtonWhite result from init, so later calls do not ask the
    // delegate again.
    private val utilityButtonWhite: Boolean

    override fun getUtilityBackgroundDrawable(utilityButtonsStyleName: UtilityButtonStyle) =
        provider.getUtilityBackgroundDrawable(utilityButtonsStyleName)

    override fun setPortfolioLogoDrawable(view: ImageView) {
        provider.setPortfolioLogoDrawable(view)
    }

    override fun getUtilityIconColor() = provider.getUtilityIconColor()

    override fun getUtilityTextColor() = provider.getUtilityTextColor()

    override fun isUtilityButtonWhite(): Boolean = utilityButtonWhite

    override fun getCollapsedColorsForIcons() = provider.getCollapsedColorsForIcons()

    override fun getCollapsedColorsForLogo(isHomeScreenUIRefreshEnabled: Boolean): Pair<Int?, Int?> =
        provider.getCollapsedColorsForLogo(isHomeScreenUIRefreshEnabled)

    override fun isTintToolbarBuildingLogoEnabled() = provider.isTintToolbarBuildingLogoEnabled()

    override fun isNeedChangeToolbar() = provider.isNeedChangeToolbar()

    override fun setHeaderBackground(view: ImageView, isBuildingManuallySwitch: Boolean) {
        provider.setHeaderBackground(view, isBuildingManuallySwitch)
    }

    override fun setLogoDrawable(view: ImageView, viewSpace: Space, placeholder: Bitmap?, isHomeScreenUIRefreshEnabled: Boolean) {
        provider.setLogoDrawable(view, viewSpace, placeholder, isHomeScreenUIRefreshEnabled)
    }

    override fun setHamburgerMenuIcon(toolbar: Toolbar) {
        provider.setHamburgerMenuIcon(toolbar)
    }

    override fun getLogoBitmap(action: (Bitmap?) -> Unit, isHomeScreenUIRefreshEnabled: Boolean) {
        provider.getLogoBitmap(action, isHomeScreenUIRefreshEnabled)
    }

    // provider must be assigned before utilityButtonWhite reads from it, so these two steps cannot
    // swap order.
    init {
        provider = if (isAdminControlledTheme) {
            ThemeProviderAdminControlled(context, themeEntity, isHomeScreenUIRefreshEnabled)
        } else {
            // Matching is exact and case-sensitive, so a name such as "theme_1" is not accepted.
            when (themeEntity.templateName) {
                THEME_1 -> ThemeProviderFirst(context, themeEntity, isHomeScreenUIRefreshEnabled)
                "Theme_2" -> ThemeProviderSecond(context, themeEntity, isHomeScreenUIRefreshEnabled)
                "Theme_3" -> ThemeProviderThird(context, themeEntity, isHomeScreenUIRefreshEnabled)
                else -> {
                    // Any name outside the three listed, including one with different case, aborts
                    // construction with IllegalArgumentException.
                    throw IllegalArgumentException("Unsupportable template name")
                }
            }
        }
        utilityButtonWhite = provider.isUtilityButtonWhite()
    }
}
