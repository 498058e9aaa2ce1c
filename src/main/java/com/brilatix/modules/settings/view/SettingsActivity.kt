/*
 * Hosts the settings screen by placing a SettingsFragment on first creation only, letting a
 * recreated activity keep its restored fragment. Both its base context and each inflated view pass
 * through `$InternalALPlugin`, and the companion's navigate starts it from any activity.
 */
package com.brilatix.modules.settings.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class SettingsActivity : BaseContentActivity() {

    override val ignoreInstallerVerification = false
    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the fragment manager already restored the fragment, so adding
        // another would stack a duplicate.
        if (savedInstanceState == null) {
            navigateToFragment(SettingsFragment.newInstance())
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the Sydalio plugin so string lookups go through it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {

        /**
         * A null activity makes this a no-op.
         */
        fun navigate(activity: Activity?) {
            activity?.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }
}
