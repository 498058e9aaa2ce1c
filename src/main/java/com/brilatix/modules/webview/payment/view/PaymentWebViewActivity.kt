/*
 * Hosts the payment web view. On creation it shows a PaymentWebViewFragment built from the
 * launching intent's extras, and it routes context wrapping and view inflation through the Sydalio
 * plugin. Callers start it with navigate, which copies any extras onto the intent so that the
 * fragment receives them as its arguments.
 */
package com.brilatix.modules.webview.payment.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseWebViewActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class PaymentWebViewActivity : BaseWebViewActivity() {

    override val ignoreInstallerVerification: Boolean get() = false

    override val setSecureWindowFlag: Boolean get() {
        return isSecureWindowFlagRequired
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the intent extras straight through, so a launch without extras gives a fragment
        // whose arguments are null.
        navigateToFragment(PaymentWebViewFragment.newInstance(intent.extras))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Lets the Sydalio plugin see each inflated view before normal inflation.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(base: Context) {
        // The plugin's wrapper, not the raw context, becomes this activity's base context.
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    companion object {
        fun navigate(context: Context?, extras: Bundle? = null) {
            // A null context starts nothing, and extras are put on the intent only when given.
            context?.let {
                val intent = Intent(it, PaymentWebViewActivity::class.java)
                extras?.let { intent.putExtras(it) }
                it.startActivity(intent)
            }
        }
    }
}
