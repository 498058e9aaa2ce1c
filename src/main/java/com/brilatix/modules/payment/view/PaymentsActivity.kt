/*
 * Hosts the payments fragment in a content activity that other screens open through navigate. It
 * routes its base context and every inflated view through `$InternalALPlugin` and lets an
 * extension decide the secure window flag.
 */
package com.brilatix.modules.payment.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class PaymentsActivity : BaseContentActivity() {

    override val ignoreInstallerVerification: Boolean = false
    /**
     * This is read on each access, so it follows the current value of isSecureWindowFlagRequired.
     */
    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds the fragment only on a fresh start, because after recreation the earlier fragment
        // is restored from saved state and a second copy isn't wanted.
        if (savedInstanceState == null) {
            navigateToFragment(PaymentsFragment.newInstance())
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Runs for every view the activity inflates, before the default inflation whose result is
        // returned.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {
        /**
         * A null activity starts nothing.
         */
        fun navigate(activity: Activity?) {
            activity?.startActivity(
                Intent(activity, PaymentsActivity::class.java)
            )
        }
    }
}
