package com.brilatix.modules.signup.account.router

import android.os.Bundle
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.account.contract.CreateAccountContract
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import javax.inject.Inject

/**
 * Router of the sign-up create account screen:
 * - opens the email screen on back navigation, passing the sign-in email
 */
class CreateAccountRouter @Inject constructor(
    private val fragment: CreateAccountFragment,
) : BaseSignUpRouter(fragment), CreateAccountContract.Router {

    override fun goToLogin(email: String?) {
        val emailFragment = EmailFragment.newInstance(
            Bundle().apply {
                // This key must match the one EmailFragment reads; a null email is stored as a
                // null string value.
                putString("signinEmail", email)
            }
        )
        fragment.navigateToFragment(emailFragment)
    }

}
