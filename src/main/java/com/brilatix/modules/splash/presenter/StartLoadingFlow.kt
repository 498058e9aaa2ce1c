package com.brilatix.modules.splash.presenter

import com.brilatix.core.utils.extensions.coResolveIfOrElse

// Plays the logo animation unless the condition holds, then tells the view that loading has started.
suspend fun startLoadingFlow(shouldShowLocalCommunity: Boolean, presenter: SplashPresenter, isNightMode: Boolean, areUnreadNotificationsAvailable: Boolean): Unit? {
    // When shouldShowLocalCommunity holds, nothing runs; otherwise the view is asked for the logo
    // animation.
    coResolveIfOrElse(
        shouldShowLocalCommunity,
        {
        },
        {
            // The custom splash is requested only when one exists and night mode is on; a null
            // view skips this.
            presenter.view?.getLogoAnimationCompletable(
                    presenter.moduleCustomizationsProvider.getCustomSplashGifUrl,
                    presenter.moduleCustomizationsProvider.hasCustomSplash && isNightMode,
                    areUnreadNotificationsAvailable
            )
        }
    )
    // Returns null when the view is gone.
    return presenter.view?.onStartLoaded(isNightMode)
}
