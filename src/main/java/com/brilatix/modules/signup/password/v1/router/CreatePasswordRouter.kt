/*
 * Routes the v1 create-password screen to its next destinations: the congratulations screen when
 * signup finishes, the email sign-in screen carrying an address, or a separate web view activity
 * for a URL. Each move goes through the injected fragment.
 */
package com.brilatix.modules.signup.password.v1.router

import android.os.Bundle

import androidx.core.os.bundleOf

import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity

import javax.inject.Inject

class CreatePasswordRouter @Inject constructor(private val fragment: CreatePasswordFragment) : BaseSignUpRouter(fragment),
        CreatePasswordContract.Router {

    override fun goToFinishSignUpScreen() {
        // The back stack is cleared before the congratulations screen is pushed, so it is not
        // stacked on the signup screens.
        fragment.clearFragmentsBackStack()
        fragment.navigateToFragment(CongratsFragment.newInstance(false))
    }

    override fun goToLogin(email: String?) {
        fragment.navigateToFragment(EmailFragment.newInstance(Bundle().apply {
            // The email may be null and is then stored as a null argument; the key must match what
            // EmailFragment reads.
            putString("signinEmail", email)
        }))
    }

    override fun openUrl(url: String, title: String?) {
        // Keys are literal strings that must match what the web view fragments read; the title may
        // be null, and script injection, navigation and microfrontend mode are all switched off.
        CombinedWebViewActivity.navigate(fragment.requireContext(),
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title,
                "BaseWebViewFragment.ARGUMENT_NEED_DEFAULT_SCRIPT" to false,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }
}
