/*
 * Declares the create-account screen's contract: a plain view, a router that can also go to login,
 * and a presenter for the next and back actions.
 */
package com.brilatix.modules.signup.account.contract

import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface CreateAccountContract {
    interface View : BaseView

    interface Router : BaseSignUpContract.Router {
        fun goToLogin(email: String?)
    }

    interface Presenter : BaseSignUpContract.Presenter {
        /**
         * Receives the form data together with the sign-in flag and transaction id.
         */
        fun handleNextClick(signUpEntity: SignUpEntity, fromSso: Boolean, ssoTransactionUuid: String)
        fun handleNavigationBack()
    }
}
