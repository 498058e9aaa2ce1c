/*
 * Hosts the first-version profile fragment inside the base content activity, and routes both view
 * inflation and the base context through the Sydalio plugin. The fragment is added only on a fresh
 * start, not on recreation.
 */
package com.brilatix.modules.profile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class ProfileActivity : BaseContentActivity() {

    /**
     * False keeps the base activity's installer verification in force for this screen.
     */
    override val ignoreInstallerVerification: Boolean
        get() = false

    /**
     * Delegates to a shared extension property, so the secure window flag follows the same rule as
     * other screens.
     */
    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    /**
     * Lets the Sydalio plugin see each inflated view before normal inflation.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * The base context is wrapped so the Sydalio plugin can supply resources for this activity.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment itself, and adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            navigateToFragment(ProfileV1Fragment.newInstance())
        }
    }

    companion object {
        fun navigate(from: Activity?) {
            // A null `from` starts nothing.
            from?.startActivity(Intent(from, ProfileActivity::class.java))
        }
    }
}
