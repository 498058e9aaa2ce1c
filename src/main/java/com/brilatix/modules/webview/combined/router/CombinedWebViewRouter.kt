/*
 * Turns router calls into Android actions on the host fragment's context or activity, and does
 * nothing for any call made while the fragment is detached.
 */
package com.brilatix.modules.webview.combined.router

import android.content.Intent
import android.net.Uri
import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment
import javax.inject.Inject

class CombinedWebViewRouter @Inject constructor(private val fragment: CombinedWebViewFragment) :
    CombinedWebViewContract.Router {

    override fun openWebPage(url: String?) {
        // Hands the URL to whichever app handles ACTION_VIEW instead of the in-app WebView.
        fragment.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun goBack() {
        fragment.activity?.onBackPressed()
    }

    /**
     * finish is not declared in the Router interface shown, so it is inherited through BaseRouter.
     */
    override fun finish() {
        fragment.activity?.finish()
    }
}
