package com.brilatix.modules.webview.sso.google.router

import com.brilatix.modules.webview.sso.google.contract.SsoWebViewContract
import com.brilatix.modules.webview.sso.google.view.SsoWebViewFragment
import javax.inject.Inject

/**
 * The SSO web view navigates nowhere itself: it hands the redirect back to its caller as the
 * activity result.
 */
class SsoWebViewRouter @Inject constructor(private val fragment: SsoWebViewFragment) : SsoWebViewContract.Router {

    override fun finish() {
        // No-op when the fragment is detached and has no activity.
        fragment.activity?.finish()
    }
}
