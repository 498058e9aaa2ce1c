/*
 * Last step of the drawable path. It opens the splash through the presenter with null as the first
 * bitmap and only the logo bitmap.
 */
package com.brilatix.modules.main.view

import android.graphics.Bitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink

class ThemeSplashDrawableHandler(
    private val fragment: MainFragment,
    private val exploreButton: Boolean,
    private val splashShades: ThemeEntity,
    private val deepLink: BranchDeepLink?
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        // As on the bitmap path, a null or empty homeHeaderImageUrl sends true.
        fragment.presenter
            .openSplash(
                null, bitmap, exploreButton, splashShades.homeHeaderImageUrl.isNullOrEmpty(), deepLink
            )
    }
}
