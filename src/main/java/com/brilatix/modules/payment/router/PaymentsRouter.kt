/*
 * Carries out navigation for the payments screen through the host activity of the fragment.
 */
package com.brilatix.modules.payment.router

import androidx.core.os.bundleOf
import com.brilatix.modules.payment.contract.PaymentsContract
import com.brilatix.modules.payment.view.PaymentsFragment
import com.brilatix.modules.webview.payment.view.PaymentWebViewActivity
import javax.inject.Inject

class PaymentsRouter @Inject constructor(
    private val fragment: PaymentsFragment
) : PaymentsContract.Router {

    /**
     * Opens the payment web view in a new activity with the URL, an optional script and the
     * toolbar title. The keys are plain strings, so they must match exactly what the receiving
     * fragments look up.
     */
    override fun addNewPayment(url: String, title: String, script: String?) {
        PaymentWebViewActivity.navigate(
            fragment.activity,
            bundleOf(
                "BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "BaseWebViewFragment.ARGUMENT_SCRIPT_TO_LOAD" to script,
                "com.brilatix.modules.webview.combined.CombinedWebViewFragment.ARGUMENT_TOOLBAR_TITLE" to title
            )
        )
    }

    /**
     * Does nothing once the fragment is detached, because activity is then null.
     */
    override fun finish() {
        fragment.activity?.finish()
    }
}
