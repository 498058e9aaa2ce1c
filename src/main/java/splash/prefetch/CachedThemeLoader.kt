package splash.prefetch

import com.brilatix.modules.splash.presenter.SplashPresenter

/**
 * Loads theme from the local cache.
 */
suspend fun SplashPresenter.loadCachedTheme(themeKey: String): Any? =
    themeRepository.loadCachedTheme(themeKey)
