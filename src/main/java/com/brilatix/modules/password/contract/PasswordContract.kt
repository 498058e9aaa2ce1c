/*
 * Declares the roles for the password screen. The presenter takes the typed email and password and
 * the user's clicks. The view reports failures and draws theme images. The router leaves the
 * screen for the main screen, account verification or back.
 */
package com.brilatix.modules.password.contract

import android.graphics.Bitmap
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.theme.ThemeEntity

interface PasswordContract {

    interface Presenter : BasePresenter {
        fun handleNextClick(email: String, password: String)
        fun openSplash(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?)
        fun handleCancelClick()
        fun handleForgotPasswordClick(email: String)
    }

    interface View : BaseView {
        fun showError()
        fun showNoInternetDialog()
        fun loadThemeImages(themeEntity: ThemeEntity?)
    }

    interface Router : BaseRouter {
        /**
         * The bitmaps may be null, but the main screen must always receive home data that is
         * already loaded.
         */
        fun openMain(
            backgroundBitmap: Bitmap?,
            logoBitmap: Bitmap?,
            preloadedHomeData: PreloadedHomeData
        )

        fun openVerifyAccount(email: String)
        fun navigateBack()
    }
}
