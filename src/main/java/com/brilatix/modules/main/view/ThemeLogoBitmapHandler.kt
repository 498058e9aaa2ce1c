/*
 * On a loaded image, keeps it as the first bitmap and asks the provider for the logo bitmap using
 * the lightIcon flag. ThemeSplashBitmapHandler then passes both bitmaps to the presenter's
 * openSplash.
 */
package com.brilatix.modules.main.view

import android.graphics.Bitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.utils.themeprovider.ThemeProviderFactory

class ThemeLogoBitmapHandler(
    private val provider: ThemeProviderFactory,
    private val lightIcon: Boolean,
    private val fragment: MainFragment,
    private val exploreButton: Boolean,
    private val splashShades: ThemeEntity,
    private val deepLink: BranchDeepLink?
) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        // Each handler instance carries the same fragment, explore flag, theme and deep link
        // through to the splash call.
        provider.getLogoBitmap(
            ThemeSplashBitmapHandler(bitmap, fragment, exploreButton, splashShades, deepLink),
            lightIcon
        )
    }
}
