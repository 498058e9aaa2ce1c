/*
 * Mirrors loadSegmentAnalytics: the presenter loads segment-analytics info, and its callback loads
 * the background image only when unread notifications exist.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData

fun loadSegmentAnalyticsAlt(
    presenter: SplashPresenter,
    isNewCommunity: Boolean,
    preloadedHomeData: PreloadedHomeData,
    areUnreadNotificationsAvailable: Boolean
) = presenter.loadInfoForSegmentAnalytics(isNewCommunity, preloadedHomeData) {
    if (areUnreadNotificationsAvailable)
        presenter.loadBackgroundImage(preloadedHomeData)
}
