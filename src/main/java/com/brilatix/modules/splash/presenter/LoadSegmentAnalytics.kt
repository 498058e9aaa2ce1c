/*
 * Starts the presenter's segment-analytics load with a callback that loads the background image
 * only when unread notifications are available.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

fun loadSegmentAnalytics(
    presenter: SplashPresenter,
    isNewCommunity: Boolean,
    preloadedHomeData: PreloadedHomeData,
    areUnreadNotificationsAvailable: Boolean
) = presenter.loadInfoForSegmentAnalytics(isNewCommunity, preloadedHomeData) {
    if (areUnreadNotificationsAvailable)
        presenter.loadBackgroundImage(preloadedHomeData)
}
