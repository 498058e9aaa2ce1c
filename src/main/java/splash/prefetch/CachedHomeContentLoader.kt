package splash.prefetch

import com.brilatix.modules.splash.presenter.SplashPresenter

/**
 * Loads home content from the local cache.
 */
suspend fun SplashPresenter.loadCachedHomeContent(cacheKey: String): Any? =
    getCachedHomeContent(cacheKey)
