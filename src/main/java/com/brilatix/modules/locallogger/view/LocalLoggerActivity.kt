/*
 * Full-screen host for the log-source fragment. The plugin wraps the base context and sees each
 * view-creation request before the base class handles it. The secure window flag follows
 * isSecureWindowFlagRequired.
 */
package com.brilatix.modules.locallogger.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class LocalLoggerActivity : BaseContentActivity() {

    companion object {
        /**
         * Starts this screen from any activity. A null activity is ignored.
         */
        fun navigate(activity: Activity?) {
            activity?.let {
                it.startActivity(Intent(it, LocalLoggerActivity::class.java))
            }
        }
    }

    override val ignoreInstallerVerification: Boolean = false

    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. After recreation, saved state restores the
        // existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            navigateToFragment(LocalLoggerFragment.newInstance())
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
