/*
 * Navigates from the enter-code screen to the email sign-in screen, handing over the email through
 * a bundle argument.
 */
package com.brilatix.modules.signup.entercode.router

import android.os.Bundle
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import javax.inject.Inject

class EnterCodeRouter @Inject constructor(fragment: EnterCodeFragment) :
    BaseSignUpRouter(fragment), EnterCodeContract.Router {
    private val fragment: EnterCodeFragment = fragment
    override fun goToLogin(email: String?) {
        val bundle = Bundle().apply {
            // The key has to match what the email screen reads; a null email is stored as null.
            putString("signinEmail", email)
        }
        fragment.navigateToFragment(EmailFragment.newInstance(bundle))
    }
}
