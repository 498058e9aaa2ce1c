/*
 * Declares the verify-account screen's three roles: a view, a presenter that takes Next clicks
 * with an email, and a router that opens code entry for that email.
 */
package com.brilatix.modules.forgotpassword.verify.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface ForgotPasswordVerifyAccountContract {
    interface View : BaseView
    interface Presenter : BasePresenter {
        fun handleNextClick(email: String)
    }

    interface Router : BaseRouter {
        fun navigateToEnterCode(email: String)
    }
}
