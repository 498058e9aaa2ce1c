/*
 * Routes the enter-code screen's navigation through the fragment it was built with. It either
 * closes the hosting activity or opens the reset-password screen with the entered email and code.
 */
package com.brilatix.modules.forgotpassword.entercode.router

import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment

import javax.inject.Inject

class ForgotPasswordEnterCodeRouter @Inject constructor(
    private val fragment: ForgotPasswordEnterCodeFragment
) : ForgotPasswordEnterCodeContract.Router {

    override fun finish() {
        // If the fragment has no activity, for example after detaching, the safe call skips this
        // and nothing is closed.
        fragment.activity?.finish()
    }

    override fun navigateToPasswordScreen(email: String, code: Int) {
        // The email and code are handed to ResetPasswordFragment.newInstance, and addToBackStack =
        // true asks for the transaction to go on the back stack.
        fragment.navigateToFragment(ResetPasswordFragment.newInstance(email, code), addToBackStack = true)
    }
}
