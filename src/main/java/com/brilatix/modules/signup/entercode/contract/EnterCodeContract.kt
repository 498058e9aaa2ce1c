/*
 * Declares the enter-code screen's three roles: the view shows the resend result and the
 * incorrect-code hint, the presenter reacts to clicks and back navigation, and the router opens
 * login.
 */
package com.brilatix.modules.signup.entercode.contract

import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface EnterCodeContract {
    interface View : BaseView {
        fun showResendModal(success: Boolean)
        fun setIncorrectCodeVisible(isVisible: Boolean)
    }

    interface Presenter : BaseSignUpContract.Presenter {
        fun handleNextClick(code: Int, signUpEntity: SignUpEntity? = null)
        fun handleDidNotGetCodeClick(signUpEntity: SignUpEntity?)
        fun handleNavigationBack()
    }

    interface Router : BaseSignUpContract.Router {
        fun goToLogin(email: String?)
    }
}
