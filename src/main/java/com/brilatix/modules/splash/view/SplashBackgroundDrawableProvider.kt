/*
 * Supplies the default app background drawable, resolved from the fragment's context on every
 * call.
 */
package com.brilatix.modules.splash.view

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.brilatix.R

class SplashBackgroundDrawableProvider(private val fragment: SplashFragment) : () -> Drawable? {
    override fun invoke(): Drawable? = ContextCompat.getDrawable(
        fragment.requireContext(),
        R.drawable.ic_default_app_bg
    )
}
