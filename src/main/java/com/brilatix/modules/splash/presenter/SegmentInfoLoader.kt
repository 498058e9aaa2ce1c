/*
 * Loads segment info through the presenter, then initialises LaunchDarkly and Segment analytics
 * inside presenter.inMain, passing onStartLoaded as the completion callback. Because load is an
 * extension on CoroutineScope, the scope is available to hand to inMain. On success, the fresh
 * data is stored on the presenter before the analytics call. On any Throwable, the error is logged
 * and analytics are set up from the original segment data instead.
 */
package com.brilatix.modules.splash.presenter

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class SegmentInfoLoader(private val presenter: SplashPresenter,
                        private val segmentData: SplashPresenter.SegmentData?,
                        private val forceRefresh: Boolean) {

    suspend fun CoroutineScope.load() {
        try {
            val data = presenter.getCachedSegmentInfo(segmentData, forceRefresh)
            presenter.inMain(this) {
                // Stored ahead of the init call so presenter.segmentData already holds the new
                // data when the callback runs.
                presenter.segmentData = data
                presenter.initLaunchDarklyAndSegmentAnalytics(
                        data.userInfoEntity,
                        data.defaultBuildingEntity,
                        data.payments,
                        data.buildings,
                        data.companyName) { presenter.onStartLoaded(forceRefresh) }
            }
        } catch (t: Throwable) {
            Timber.e(t, "Unable to get segment info")
            presenter.inMain(this) {
                // Payments and company name are null here because only the fresh result supplies
                // them. The same onStartLoaded callback is passed, so both paths finish alike.
                presenter.initLaunchDarklyAndSegmentAnalytics(
                        segmentData?.userInfoEntity,
                        segmentData?.defaultBuildingEntity,
                        null,
                        segmentData?.buildings,
                        null) { presenter.onStartLoaded(forceRefresh) }
            }
        }
    }
}
