/*
 * A drawable callback that does nothing with the drawable it receives.
 */
package com.brilatix.modules.splash.view

import android.graphics.drawable.Drawable

object NoOpDrawableReceiver : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) = Unit
}
