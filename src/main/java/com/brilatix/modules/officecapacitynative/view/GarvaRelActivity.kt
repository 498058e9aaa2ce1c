/*
 * Hosts the office capacity screen. The companion launcher puts an optional toolbar title into the
 * intent, and onCreate reads it back to add the main fragment once. Context wrapping and view
 * inflation both pass through the plugin, and the secure window flag follows a shared setting.
 */
package com.brilatix.modules.officecapacitynative.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class GarvaRelActivity : BaseContentActivity() {

    override fun attachBaseContext(base: Context) {
        // Wraps the base context with the plugin before the superclass stores it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override val ignoreInstallerVerification: Boolean
        get() = false

    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on the first creation, because after recreation the restored fragment is
        // already present and adding it again would duplicate it.
        if (savedInstanceState == null) {
            // With no extras at all, no fragment is added, and a missing title key gives null.
            intent.extras?.let { bundle ->
                navigateToFragment(
                    GarvaRelFragment.newInstance(
                        bundle.getString(TOOLBAR_TITLE)
                    )
                )
            }
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {
        fun navigate(activity: Activity?, toolbarTitle: String?) {
            val intent = Intent(activity, GarvaRelActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            intent.putExtra(TOOLBAR_TITLE, toolbarTitle)
            // With a null activity the intent is still built, but nothing starts.
            activity?.startActivity(intent)
        }

        const val TOOLBAR_TITLE = "toolbar_title"
    }
}
