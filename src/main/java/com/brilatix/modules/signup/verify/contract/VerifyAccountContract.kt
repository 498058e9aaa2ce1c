/*
 * Declares the router, view and presenter roles for the account-verification screen, each built on
 * the shared sign-up contracts.
 */
package com.brilatix.modules.signup.verify.contract

import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract

interface VerifyAccountContract {

	interface Router : BaseSignUpContract.Router {
		fun goToLogin(email: String?)
	}

	interface View : BaseView

	interface Presenter : BaseSignUpContract.Presenter {
		fun handleNavigationBack()
		/**
		 * Callers may leave out signUpEntity because it defaults to null.
		 */
		fun handleNextClick(fromSso: Boolean, signUpEntity: SignUpEntity? = null)
	}
}
