/*
 * Defines the contract between the splash screen's view, presenter and router: the view shows the
 * logo, theme and home content, the presenter decides what to load, and the router opens the next
 * screen. View and Presenter share several methods that take the same isFirstLoad, needLoadTheme,
 * deep link and preloaded home data, so these values pass from one start-up step to the next.
 * Several steps report completion through callbacks or a suspend call. Maps of views to strings
 * travel with a Bundle from the animation end to the router.
 */
package com.brilatix.modules.splash.contract

import android.graphics.Bitmap
import android.os.Bundle
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.splash.presenter.SplashPresenter
import io.branch.referral.BranchError
import org.json.JSONObject

interface SplashContract {

    interface View : BaseView {
        fun onStartLoaded(isFirstLoad: Boolean)

        fun startLoadInfoForSegmentAnalytics(isFirstLoad: Boolean,
                                             needLoadTheme: Boolean,
                                             deeplinkParams: BranchDeepLink?,
                                             preloadedHomeData: PreloadedHomeData?)

        /**
         * Because it is suspend, it must be called from a coroutine, and code after the call runs
         * only once it returns.
         */
        suspend fun getLogoAnimationCompletable(
            logoUrl: String,
            hasCustomSplash: Boolean,
            hideCustomSplashWhenFinished: Boolean
        )

        /**
         * The map of views to strings and the bundle have the same shape as those taken by
         * handleAnimationEnd, onContentLoaded, openMain and openTermsOfService.
         */
        fun animateBottomLogo(animDuration: Long,
                              sharedElements: Map<android.view.View, String>,
                              bundle: Bundle)

        fun setDefaultThemeWithBuilding(theme: ThemeEntity?, primaryColor: Int)

        fun applyTheme(theme: ThemeEntity)

        fun setDefaultTheme()

        /**
         * Runs once analytics are set up: loads the theme when asked, then starts the logo step.
         */
        fun onSegmentInfoLoaded(needLoadTheme: Boolean, preloadedHomeData: PreloadedHomeData?)

        fun showLogoAndStart(isCacheAvailable: Boolean, hasTransitionAnimation: Boolean, isAuthTokenExists: Boolean)

        /**
         * Null data means the home content failed to load; the home screen opens with what is
         * cached.
         */
        fun showHomeScreenContent(
            homeScreenData: SplashPresenter.HomeScreenData?,
            backgroundBitmap: Bitmap?,
            preloadedHomeData: PreloadedHomeData?,
            deeplinkParams: BranchDeepLink?,
            sharedElements: Map<android.view.View, String>,
            manualBuildingSwitch: Boolean
        )

        /**
         * Every data input may be null. completeCallback takes no arguments, so the caller learns
         * only that the setup has finished.
         */
        fun initLaunchDarklyAndSegmentAnalytics(
            userInfoEntity: UserInfoEntity?,
            buildingEntity: BuildingEntity?,
            payments: List<PaymentCardEntity>?,
            buildings: List<BuildingEntity>?,
            companyName: String?,
            completeCallback: () -> Unit
        )

        fun showConnectionErrorPopup()

        /**
         * The result is nullable, so callers must handle an unknown state besides true and false.
         */
        fun getSsoSignInFlag(): Boolean?

        fun loadMainApplication(preloadedHomeData: PreloadedHomeData, needLoadTheme: Boolean, isFirstLoad: Boolean)

        /**
         * As loadMainApplication, without the deep link: the start falls back to the default
         * building.
         */
        fun loadApplicationWithDefaultBuilding(preloadedHomeData: PreloadedHomeData, needLoadTheme: Boolean, isFirstLoad: Boolean)
    }

    interface Presenter : BasePresenter {
        fun handleAnimationEnd(sharedElements: Map<android.view.View, String>,
                               bundle: Bundle)

        fun loadBackgroundImage(preloadedHomeData: PreloadedHomeData?)

        /**
         * Only the first two parameters have defaults, so a caller that leaves them out must pass
         * the rest by name, as in loadContent(deeplinkParams = null, isFirstLoad = true,
         * isManualBuildingSwitch = false, preloadedHomeData = null).
         */
        fun loadContent(
            backgroundBitmap: Bitmap? = null,
            sharedElements: Map<android.view.View, String> = mapOf(),
            deeplinkParams: BranchDeepLink?,
            isFirstLoad: Boolean,
            isManualBuildingSwitch: Boolean,
            preloadedHomeData: PreloadedHomeData?)

        fun onContentLoaded(sharedElements: Map<android.view.View, String>,
                            bundle: Bundle)

        fun onStartLoaded(isFirstLoad: Boolean)

        fun startLoadInfoForSegmentAnalytics(isFirstLoad: Boolean,
                                             needLoadTheme: Boolean,
                                             deeplinkParams: BranchDeepLink?,
                                             preloadedHomeData: PreloadedHomeData?)

        /**
         * referringParams and error are both nullable, matching the two values the Branch SDK
         * reports when its session starts, so either may be absent.
         */
        fun handleBranchDeeplink(isFirstLoad: Boolean,
                                 needLoadTheme: Boolean,
                                 preloadedHomeData: PreloadedHomeData?,
                                 referringParams: JSONObject?,
                                 error: BranchError?)

        /**
         * The answer comes through the callback's hasCustomSplash, not a return value, so the
         * caller continues inside the callback.
         */
        fun checkCanHideDefaultSplashImage(isFirstLoad: Boolean, callback: (hasCustomSplash: Boolean) -> Unit)
    }

    interface Router : BaseRouter {
        fun openMain(sharedElements: Map<android.view.View, String>,
                     bundle: Bundle)

        fun openUpdateBlocker()

        /**
         * When called with no argument, the token-expired dialog flag is false.
         */
        fun openAuthorization(showTokenExpiredDialog: Boolean = false)

        fun openEnterCode()

        fun openTermsOfService(sharedElements: Map<android.view.View, String>,
                               bundle: Bundle)

        fun openMaintenance()

        fun openSsoSignIn()
    }
}
