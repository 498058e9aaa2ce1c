/*
 * Carries out the ResetPasswordContract.Router navigation for the injected ResetPasswordFragment:
 * it shows the congrats screen, finishes the host activity, or loads a URL in
 * CombinedWebViewActivity.
 */
package com.brilatix.modules.forgotpassword.password.router

import androidx.core.os.bundleOf

import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract
import com.brilatix.modules.forgotpassword.password.view.ResetPasswordFragment
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity

import javax.inject.Inject

class ResetPasswordRouter @Inject constructor(
    private val fragment: ResetPasswordFragment
) : ResetPasswordContract.Router {

    override fun goToCongratsScreen() {
        fragment.navigateToFragment(CongratsFragment.newInstance(true))
    }

    override fun finish() {
        // This does nothing when the fragment has no activity.
        fragment.activity?.finish()
    }

    override fun openUrl(url: String) {
        // The argument keys are plain string literals, so they must exactly match what the web
        // view screen reads. Both navigation and micro-frontend mode are turned off.
        CombinedWebViewActivity.navigate(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
            )
        )
    }
}
