/*
 * Runs splash startup: it fetches an auth token and default building, then attaches that building
 * to each emitted batch of cached segment data, stores it on the presenter and hands it to the
 * main-thread updater. On any failure it logs and branches on main: rate limiting shows a
 * connection popup, unauthorized goes to empty-token handling, and anything else initializes
 * analytics with nulls.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.core.data.exception.TooManyRequestsException
import com.brilatix.core.utils.extensions.isUnauthorized
import com.brilatix.entities.homecontent.PreloadedHomeData
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun startSplashCoroutine(
    presenter: SplashPresenter,
    scope: CoroutineScope,
    sendAnalytics: Boolean,
    preloadedData: PreloadedHomeData?,
    onComplete: () -> Unit
) {
    try {
        // The token value is unused; an unauthorized failure here skips all later loading.
        presenter.authRepository.getAuthToken()
        val defaultBuilding = presenter.buildingsPublicRepository.getDefaultBuilding()
        presenter.loadCachedInfoForSegmentAnalytics(sendAnalytics, preloadedData).collect { data ->
            data.defaultBuildingEntity = defaultBuilding
            presenter.segmentData = data
            presenter.inMain(scope, SegmentDataMainUpdater(data, presenter, sendAnalytics, onComplete))
        }
    } catch (e: Throwable) {
        Timber.e(e, "Unable to load info for segment analytics")
        presenter.inMain(scope) {
            when {
                e is TooManyRequestsException -> {
                    presenter.view?.showConnectionErrorPopup()
                }
                e.isUnauthorized() -> {
                    presenter.onEmptyToken()
                }
                else -> {
                    presenter.initLaunchDarklyAndSegmentAnalytics(null, null, null, null, null) {
                        presenter.onStartLoaded(sendAnalytics)
                    }
                    // Runs at once, without waiting for the init callback.
                    onComplete.invoke()
                }
            }
        }
    }
}
