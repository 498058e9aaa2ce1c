/*
 * Performs the verify-account screen's navigation through the fragment that the component injects.
 * It either moves to code entry with the email or closes the host activity.
 */
package com.brilatix.modules.forgotpassword.verify.router

import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment
import com.brilatix.modules.forgotpassword.verify.contract.ForgotPasswordVerifyAccountContract
import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment
import javax.inject.Inject

class ForgotPasswordVerifyAccountRouter @Inject constructor(
        private val fragment: ForgotPasswordVerifyAccountFragment
) : ForgotPasswordVerifyAccountContract.Router {
    override fun navigateToEnterCode(email: String) {
        // The email is handed to the code-entry fragment through newInstance, with addToBackStack
        // set on the navigation request.
        fragment.navigateToFragment(ForgotPasswordEnterCodeFragment.newInstance(email), addToBackStack = true)
    }

    override fun finish() {
        // Does nothing when the fragment has no activity.
        fragment.activity?.finish()
    }

}
