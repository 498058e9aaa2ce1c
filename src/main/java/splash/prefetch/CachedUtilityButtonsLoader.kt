package splash.prefetch

import com.brilatix.modules.splash.presenter.SplashPresenter

/**
 * Loads utility buttons from the local cache.
 */
suspend fun SplashPresenter.loadCachedUtilityButtons(utilityKey: String): Any? =
    utilityButtonsRepository.loadCachedUtilityButtons(utilityKey)
