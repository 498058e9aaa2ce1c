/*
 * Declares the email step's roles. The presenter handles user actions: creating an account, or
 * moving on with the typed email. The view shows errors and dialogs and can send a support mail
 * intent. The router opens the sign-up, password or SSO sign-in screens.
 */
package com.brilatix.modules.email.contract

import android.content.Intent
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow

interface EmailContract {
    interface Presenter : BasePresenter {
        fun handleCreateAccountClick()
        fun handleNextClick(email: String)
        fun isLocalLoggerEnabled(): Boolean
    }

    interface View : BaseView {
        fun sendMailToSupport(intent: Intent)
        fun showNoConnectionError()
        /**
         * This is nullable, so callers must handle an unset value as well as true and false.
         */
        val ssoSignInFlag: Boolean?
        fun onBuildingsListEmpty()
        fun showProceedDialog(callback: () -> Unit)
        fun showEmptyBuildingGuestDialog(domain: String, supportEmail: String)
    }

    interface Router : BaseRouter {
        /**
         * Defaults declared here apply to calls made through Router, so goToSignUp(email) passes
         * no buildings, guest false and no flow.
         */
        fun goToSignUp(
            email: String,
            buildings: List<SignupBuildingEntity>? = null,
            guest: Boolean = false,
            signUpFlow: SignUpFlow? = null
        )
        fun goToPassword(email: String)
        fun goToSsoSignIn(email: String, needCreateAccount: Boolean = false)
    }
}
