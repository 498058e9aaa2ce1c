/*
 * Hosts the language picker fragment. It adds the fragment on first creation and passes view
 * inflation and the base context through the `$InternalALPlugin` hooks. Other screens start it
 * through the static navigate helper.
 */
package com.brilatix.modules.languagepicker.v2.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class LanguagesV2Activity : BaseContentActivity() {

    override val ignoreInstallerVerification = false
    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            navigateToFragment(LanguagesV2Fragment.getInstance())
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin sees each inflated view name first, then the normal inflation runs unchanged.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(newBase: Context) {
        // The context handed to the superclass is the plugin-wrapped one, so resources and
        // inflation in this activity go through that wrapper.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    companion object {
        /**
         * A null activity makes this a no-op rather than a crash.
         */
        fun navigate(activity: Activity?) {
            activity?.startActivity(Intent(activity, LanguagesV2Activity::class.java))
        }
    }
}
