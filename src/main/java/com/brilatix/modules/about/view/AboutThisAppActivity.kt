/*
 * Hosts the about fragment in the base content activity; installer verification is not skipped,
 * and the secure window flag follows isSecureWindowFlagRequired. Context attachment and view
 * creation both go through `$InternalALPlugin` before the base behaviour runs.
 */
package com.brilatix.modules.about.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class AboutThisAppActivity: BaseContentActivity() {

    override val ignoreInstallerVerification: Boolean
        get() = false

    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            navigateToFragment(AboutThisAppFragment.instance)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Its result is ignored; the view returned comes from super.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {

        fun navigate(activity: Activity?) {
            // With a null activity nothing is started.
            activity?.let {
                val profileIntent = Intent(it, AboutThisAppActivity::class.java)
                it.startActivity(profileIntent)
            }
        }

    }

}
