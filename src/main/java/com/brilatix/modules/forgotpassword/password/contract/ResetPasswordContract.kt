/*
 * Declares the view, presenter and router roles of the reset-password screen: the presenter takes
 * the user's input, tells the view which error to show, and asks the router to navigate.
 */
package com.brilatix.modules.forgotpassword.password.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface ResetPasswordContract {

    interface View : BaseView {

        fun showNewPasswordAlreadyUsedError(message: String)

        fun showNoInternetDialog()
    }

    interface Presenter : BasePresenter {

        /**
         * The code arrives as an Int, so any leading zeros typed by the user are not kept.
         */
        fun handleNextClick(email: String, code: Int, newPassword: String)

        fun handleUrl(url: String)
    }

    interface Router : BaseRouter {

        fun goToCongratsScreen()

        fun openUrl(url: String)
    }
}
