/*
 * Routes payment web view navigation through the injected fragment and closes that fragment's
 * hosting activity on finish.
 */
package com.brilatix.modules.webview.payment.router

import com.brilatix.modules.webview.payment.contract.PaymentWebViewContract
import com.brilatix.modules.webview.payment.view.PaymentWebViewFragment

import javax.inject.Inject

class PaymentWebViewRouter @Inject constructor(private val fragment: PaymentWebViewFragment) :
    PaymentWebViewContract.Router {

    override fun openWebPage() {
        // Do nothing
    }

    override fun finish() {
        // Does nothing when the fragment is detached, because activity is then null.
        fragment.activity?.finish()
    }
}
