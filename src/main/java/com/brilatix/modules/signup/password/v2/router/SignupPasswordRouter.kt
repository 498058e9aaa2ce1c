package com.brilatix.modules.signup.password.v2.router

import android.os.Bundle

import androidx.core.os.bundleOf

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.password.v2.contract.SignupPasswordContract
import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment

import javax.inject.Inject

class SignupPasswordRouter @Inject constructor(private val fragment: SignupPasswordFragment)
    : BaseSignUpRouter(fragment), SignupPasswordContract.Router {

    override fun goToLogin(email: String) {
        fragment.navigateToFragment(EmailFragment.newInstance(Bundle().apply {
            putString("signinEmail", email)
        }))
    }

    override fun openPoliciesScreen(signUpEntity: SignUpEntity) {
        // The back stack is cleared so returning from policies skips the password screen; the keys
        // must match what PoliciesFragment reads. Clearing pops this screen, so the activity is
        // taken first: the popped fragment has none to navigate with.
        val navigator = fragment.activity as? FragmentNavigator
        fragment.clearFragmentsBackStack()
        navigator?.navigateToFragment(PoliciesFragment.newInstance(bundleOf(
            "sign_up_entity" to signUpEntity,
            "from_sso" to false,
            "is_login_flow" to false
        )))
    }
}
