package splash.prefetch

import com.brilatix.modules.splash.presenter.SplashPresenter

/**
 * Loads buildings from the local cache.
 */
suspend fun SplashPresenter.loadCachedBuildings(): Any? =
    buildingsPublicRepository.loadCachedBuildings()
