/*
 * Performs navigation for the email step: it builds each target fragment and passes it to the
 * injected EmailFragment's navigateToFragment, or finishes the hosting activity. Every navigation
 * call creates a new fragment instance.
 */
package com.brilatix.modules.email.router

import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.modules.email.contract.EmailContract
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.sso.view.SsoSignInFragment
import javax.inject.Inject

class EmailRouter @Inject constructor(val fragment: EmailFragment) : EmailContract.Router {

    override fun finish() {
        // activity is null when the fragment is not attached, and then the call does nothing.
        fragment.activity?.finish()
    }

    override fun goToSignUp(
        email: String,
        buildings: List<SignupBuildingEntity>?,
        guest: Boolean,
        signUpFlow: SignUpFlow?
    ) {
        // The arguments after the four received ones are fixed here, and the email is also wrapped
        // in a new SignUpEntity passed last.
        val signUpFragment = BaseSignUpFragment.getFirstSignUpFragment(
            email,
            buildings,
            guest,
            null,
            false,
            "",
            signUpFlow,
            SignUpEntity(email = email)
        )

        fragment.navigateToFragment(
            fragment = signUpFragment
        )
    }

    override fun goToPassword(email: String) {
        fragment.navigateToFragment(fragment = PasswordFragment.getInstance(email))
    }

    override fun goToSsoSignIn(email: String, needCreateAccount: Boolean) {
        fragment.navigateToFragment(fragment = SsoSignInFragment.newInstance(email, needCreateAccount))
    }
}
