/*
 * Applies the default theme with no building and white as the color, read from the presenter's
 * context.
 */
package com.brilatix.modules.splash.presenter

import androidx.core.content.ContextCompat
import com.brilatix.R

class DefaultThemeSetter(private val presenter: SplashPresenter) {
    suspend operator fun invoke() = presenter.view?.setDefaultThemeWithBuilding(
        null,
        ContextCompat.getColor(presenter.context, R.color.white)
    )
}
