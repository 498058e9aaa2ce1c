/*
 * Last step of the loaded-image path. It passes the loaded image and the logo bitmap to the
 * presenter's openSplash, together with the explore flag and the deep link.
 */
package com.brilatix.modules.main.view

import android.graphics.Bitmap
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.main.entities.BranchDeepLink

class ThemeSplashBitmapHandler(
    private val firstBitmap: Bitmap,
    private val fragment: MainFragment,
    private val exploreButton: Boolean,
    private val splashShades: ThemeEntity,
    private val deepLink: BranchDeepLink?
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        // The fourth argument is true when the theme's homeHeaderImageUrl is null or empty.
        fragment.presenter
            .openSplash(
                firstBitmap,
                bitmap,
                exploreButton,
                splashShades.homeHeaderImageUrl.isNullOrEmpty(),
                deepLink
            )
    }
}
