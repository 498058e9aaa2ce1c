package splash.prefetch

import com.brilatix.modules.splash.presenter.SplashPresenter

/**
 * Loads user info from the local cache.
 */
suspend fun SplashPresenter.loadCachedUserInfo(): Any? =
    userInfoRepository.loadCachedUserInfo()
