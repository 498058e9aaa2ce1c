/*
 * Performs this screen's navigation on top of the shared sign-up router, using the fragment that
 * was injected into it. goToLogin resets navigation and opens the email screen.
 */
package com.brilatix.modules.signup.verify.router

import android.os.Bundle
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import javax.inject.Inject

class VerifyAccountRouter @Inject constructor(
    private val fragment: VerifyAccountFragment
) : BaseSignUpRouter(fragment), VerifyAccountContract.Router {

    override fun goToLogin(email: String?) {
        // Clearing the back stack first means back navigation from login cannot return to
        // verification.
        fragment.clearFragmentsBackStack()
        val bundle = Bundle()
        // The email may be null; in that case the key is stored with a null value.
        bundle.putString("signinEmail", email)
        fragment.navigateToFragment(EmailFragment.newInstance(bundle))
    }
}
