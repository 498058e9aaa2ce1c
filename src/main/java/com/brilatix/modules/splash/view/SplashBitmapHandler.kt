/*
 * Wraps each received bitmap in a SplashBackgroundUpdater and hands it to
 * checkCanHideDefaultSplashImage instead of applying it directly.
 */
package com.brilatix.modules.splash.view

import android.graphics.Bitmap

class SplashBitmapHandler(
    private val fragment: SplashFragment
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        fragment.checkCanHideDefaultSplashImage(SplashBackgroundUpdater(fragment, bitmap))
    }
}
