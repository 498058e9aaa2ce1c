package com.brilatix.modules.splash.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step of startSplashCoroutine for each loaded SegmentData: starts analytics with
 * the user, buildings, payments and company, continues the start once they are set up, and then
 * reports completion.
 */
class SegmentDataMainUpdater(
    private val data: SplashPresenter.SegmentData,
    private val presenter: SplashPresenter,
    private val sendAnalytics: Boolean,
    private val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.initLaunchDarklyAndSegmentAnalytics(
            data.userInfoEntity,
            data.defaultBuildingEntity,
            data.payments,
            data.buildings,
            data.companyName
        ) {
            presenter.onStartLoaded(sendAnalytics)
        }
        onComplete()
    }
}
