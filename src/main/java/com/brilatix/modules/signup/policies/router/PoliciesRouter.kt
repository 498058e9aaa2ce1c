/*
 * Carries out the policies screen's navigation through the injected PoliciesFragment. Screen
 * changes go through the fragment's navigateToFragment, and links open in CombinedWebViewActivity
 * with a set of arguments.
 */
package com.brilatix.modules.signup.policies.router

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.signup.base.router.BaseSignUpRouter
import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity

import javax.inject.Inject

/**
 * The same fragment goes to the base router and is also kept here for this class's own navigation
 * calls.
 */
class PoliciesRouter @Inject constructor(val policiesFragment: PoliciesFragment) : BaseSignUpRouter(policiesFragment), PoliciesContract.Router {

    override fun goToLogin(email: String?) {
        policiesFragment.navigateToFragment(EmailFragment.newInstance(Bundle().apply {
            // The email is stored under "signinEmail", and a null email is stored as null.
            putString("signinEmail", email)
        }))
    }

    override fun openMain(sharedElements: Map<View, String>, bundle: Bundle) {
        policiesFragment.navigateToFragment(MainFragment.newInstance().apply {
            // The given bundle becomes the main fragment's arguments in full, and the shared
            // elements are passed on for the transition.
            arguments = bundle
        }, sharedElements)
    }

    override fun openUrl(url: String, title: String?) {
        // requireContext throws IllegalStateException if the fragment is not attached. The web
        // view opens with its default script, navigation and microfrontend flags all set to false.
        CombinedWebViewActivity.navigate(
            policiesFragment.requireContext(),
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
