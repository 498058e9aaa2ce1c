/*
 * Hosts the shuttle routes screen: navigate starts it from another activity, and on first creation
 * it adds a RoutesFragment that carries the launch intent's extras. The base context and view
 * inflation both pass through the imported plugin's wrap and onCreateView hooks before the base
 * class handles them.
 */
package com.brilatix.modules.shuttle.routes.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class ShuttleActivity : BaseContentActivity() {
    companion object {
        fun navigate(activity: Activity?) {
            // A null activity starts nothing.
            activity?.let {
                Intent(activity, ShuttleActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                }.also {
                    activity.startActivity(it)
                }
            }
        }
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override val ignoreInstallerVerification: Boolean get() = false

    override val setSecureWindowFlag: Boolean get() {
        return isSecureWindowFlagRequired
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding another here would stack a duplicate.
        if(savedInstanceState == null){
            navigateToFragment(RoutesFragment.newInstance(intent.extras))
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
