/*
 * On the drawable outcome of the image load, requests the provider's logo bitmap with the
 * lightIcon flag. The result goes to ThemeSplashDrawableHandler, which opens the splash without a
 * first bitmap.
 */
package com.brilatix.modules.main.view

import android.graphics.drawable.Drawable
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.utils.themeprovider.ThemeProviderFactory

class ThemeLogoDrawableHandler(
    private val provider: ThemeProviderFactory,
    private val lightIcon: Boolean,
    private val fragment: MainFragment,
    private val exploreButton: Boolean,
    private val splashShades: ThemeEntity,
    private val deepLink: BranchDeepLink?
) : Function1<Drawable?, Unit> {
    override fun invoke(drawable: Drawable?) {
        // Unlike the bitmap path, no loaded image is passed on here.
        provider.getLogoBitmap(
            ThemeSplashDrawableHandler(fragment, exploreButton, splashShades, deepLink), lightIcon
        )
    }
}
