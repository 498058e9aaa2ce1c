/*
 * Hosts the buildings screen. navigate starts this activity from a caller, and onCreate places a
 * new BuildingsV2Fragment only on first creation. The base context and every view inflation pass
 * through `$InternalALPlugin` before the base class handles them.
 */
package com.brilatix.modules.buildings.v2.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class BuildingsV2Activity : BaseContentActivity() {

    override val ignoreInstallerVerification: Boolean
        get() = false

    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    companion object {
        /**
         * A null caller activity makes this a no-op, so nothing is started.
         */
        fun navigate(activity: Activity?) {
            activity?.let {
                val intent = Intent(it, BuildingsV2Activity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, the fragment manager restores existing fragments from the saved state,
        // so a new instance is only created on first launch.
        if (savedInstanceState == null) {
            navigateToFragment(BuildingsV2Fragment.getInstance())
        }
    }

    override fun attachBaseContext(base: Context) {
        // The wrapped context replaces the plain one for the whole activity, so it must happen
        // here, before any resources are read.
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
