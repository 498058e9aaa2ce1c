/*
 * Logs a failed cached home-content load, then retries by running SplashHomeLoader in a
 * presenter-launched coroutine with the same building, preloaded data and callbacks.
 */
package com.brilatix.modules.splash.presenter

import com.brilatix.entities.homecontent.PreloadedHomeData
import timber.log.Timber

class CacheFailureHandler(
    private val presenter: SplashPresenter,
    private val buildingUuid: String,
    private val preloadedHomeData: PreloadedHomeData,
    private val onSuccess: (SplashPresenter.HomeScreenData) -> Unit,
    private val onError: (Throwable) -> Unit
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Unable to load home content from cache, loading from remote")
        presenter.launchCoroutine {
            // The coroutine lambda's receiver is passed to load.
            SplashHomeLoader(preloadedHomeData, presenter, buildingUuid, onSuccess, onError).load(this)
        }
    }
}
