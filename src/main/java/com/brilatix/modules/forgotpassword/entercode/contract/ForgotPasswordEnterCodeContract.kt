/*
 * Declares the view, router and presenter roles for the screen where a password-reset code is
 * entered. The presenter handles the clicks, the view shows the outcome, and the router moves on.
 */
package com.brilatix.modules.forgotpassword.entercode.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface ForgotPasswordEnterCodeContract {

    interface View : BaseView {

        fun showResendModal(success: Boolean)
        /**
         * The flag turns the wrong-code message on or off.
         */
        fun showWrongVerificationCode(show: Boolean)
    }

    interface Router : BaseRouter {

        fun navigateToPasswordScreen(email: String, code: Int)
    }

    interface Presenter : BasePresenter {

        fun handleDidNotGetCodeClick(email: String)
        fun handleNextClick(email: String, code: Int)
    }
}
