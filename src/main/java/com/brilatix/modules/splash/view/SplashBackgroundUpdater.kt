/*
 * A deferred action that applies one fixed bitmap to the splash background, with animation chosen
 * by the caller.
 */
package com.brilatix.modules.splash.view

import android.graphics.Bitmap

class SplashBackgroundUpdater(
    private val fragment: SplashFragment,
    private val bitmap: Bitmap
) : (Boolean) -> Unit {

    override fun invoke(animate: Boolean) {
        // When unsafeBinding is null, a null view is passed on as is.
        fragment.setSplashBackground(fragment.unsafeBinding?.splashBgImage, bitmap, animate)
    }
}
