/*
 * Handles navigation for the post-creation screen through its host fragment, either closing that
 * fragment's activity or launching the combined web view activity for the terms of use.
 */
package com.brilatix.modules.zalrivio.create.router

import androidx.core.os.bundleOf
import com.brilatix.modules.zalrivio.create.contract.WelteLinCreatePostContract
import com.brilatix.modules.zalrivio.create.view.WelteLinCreatePostFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import javax.inject.Inject

class WelteLinCreatePostRouter @Inject constructor(
        val fragment: WelteLinCreatePostFragment
) : WelteLinCreatePostContract.Router {
    override fun finish() {
        // requireActivity throws if the fragment is not attached, whereas openTermsOfUse passes
        // the nullable activity.
        fragment.requireActivity().finish()
    }

    override fun openTermsOfUse(url: String?) {
        // The URL is passed even when it is null, and both navigation and microfrontend mode are
        // turned off.
        CombinedWebViewActivity.navigate(fragment.activity, bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "BaseWebViewFragment.ARGUMENT_IS_NAVIGATION_ENABLED" to false,
                "BaseWebViewFragment.ARGUMENT_IS_MICROFRONTEND" to false
        ))
    }
}
