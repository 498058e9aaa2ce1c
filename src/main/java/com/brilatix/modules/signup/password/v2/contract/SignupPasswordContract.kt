/*
 * Declares the v2 signup-password contract: the presenter takes next-click and back events, with
 * the signup data and an optional code defaulting to null, while the router opens policies or
 * login.
 */
package com.brilatix.modules.signup.password.v2.contract

import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface SignupPasswordContract {

    interface View: BaseView

    interface Presenter: BaseSignUpContract.Presenter {
        fun handleNextClick(signUpEntity: SignUpEntity, code: Int? = null)
        fun handleNavigationBack()
    }

    interface Router: BaseSignUpContract.Router {
        fun openPoliciesScreen(signUpEntity: SignUpEntity)
        fun goToLogin(email: String)
    }
}
