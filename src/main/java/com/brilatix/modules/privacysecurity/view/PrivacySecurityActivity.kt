/*
 * Hosts the privacy and security screen as a single fragment inside BaseContentActivity. The
 * secure window flag follows the isSecureWindowFlagRequired extension. The base context and each
 * inflated view name pass through `$InternalALPlugin` before the framework handles them.
 */
package com.brilatix.modules.privacysecurity.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class PrivacySecurityActivity : BaseContentActivity() {

    override val ignoreInstallerVerification: Boolean
        get() = false
    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the fragment manager is restoring the existing fragment. Adding
        // another one here would stack a duplicate.
        if (savedInstanceState == null) {
            navigateToFragment(PrivacySecurityFragment.getInstance())
        }
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {
        /**
         * If activity is null, nothing is launched and no error is raised.
         */
        fun navigate(activity: Activity?) {
            if (activity != null) {
                val intent = Intent(activity, PrivacySecurityActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
