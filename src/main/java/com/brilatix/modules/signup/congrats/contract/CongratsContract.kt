/*
 * Defines the three roles of the sign-up congratulations screen. The view loads theme images, the
 * presenter reacts to back and go clicks and opens the main app, and the router navigates to login
 * or to the main activity.
 */
package com.brilatix.modules.signup.congrats.contract

import android.graphics.Bitmap
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity

interface CongratsContract {

    interface View : BaseView {

        fun loadThemeImages(themeEntity: ThemeEntity?, preloadedHomeData: PreloadedHomeData?)
    }

    interface Presenter : BasePresenter {

        fun handleNavigationBack()
        fun handleGoClick()
        fun openMainAppScreen(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?, preloadedHomeData: PreloadedHomeData?)
    }

    interface Router : BaseRouter {

        fun goToLogin(email: String?)
        fun goToMainActivity()
    }
}
