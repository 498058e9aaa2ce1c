/*
 * Hosts the preferences screen. navigate starts it from any activity, and onCreate shows a new
 * PreferencesFragment only on first creation. The base context passes through
 * `$InternalALPlugin`.wrap, and the plugin sees each inflated view name. Two overridden flags tune
 * how BaseContentActivity treats this screen.
 */
package com.brilatix.modules.preferences.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class PreferencesActivity : BaseContentActivity() {

    companion object {

        fun navigate(activity: Activity?) {
            // A null caller makes navigate a no-op.
            activity?.let {
                it.startActivity(Intent(it, PreferencesActivity::class.java))
            }
        }

    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is non-null only when the activity is recreated and the fragment
        // manager restores the fragment it already had, so a new fragment is created only the
        // first time.
        if (savedInstanceState == null) {
            navigateToFragment(PreferencesFragment.getInstance())
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin is called first, but the returned view still comes from the superclass.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Fixed to false here.
     */
    override val ignoreInstallerVerification: Boolean
        get() = false

    /**
     * Decided by the isSecureWindowFlagRequired extension on this activity.
     */
    override val setSecureWindowFlag: Boolean
        get() = this.isSecureWindowFlagRequired
    
}
