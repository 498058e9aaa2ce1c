/*
 * Wraps an optional background-image load as a no-argument function, usable wherever a () -> Unit
 * callback is expected.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

class LoadBackgroundLambda(private val loadBackground: Boolean,
                           private val presenter: SplashPresenter,
                           private val data: PreloadedHomeData) : () -> Unit {
    override fun invoke() {
        // When the flag is false, invoking does nothing.
        if (loadBackground) {
            presenter.loadBackgroundImage(data)
        }
    }
}
