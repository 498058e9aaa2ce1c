/*
 * Hosts the amenities screen: it shows the list fragment on first creation, passing the launching
 * intent's extras through, and the companion navigate builds that intent. View inflation and the
 * base context both pass through the plugin before the base class handles them, and the
 * secure-window setting is read from a shared extension on each access.
 */
package com.brilatix.modules.amenities.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class AmenitiesActivity : BaseContentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when restoring from saved state, so recreation does not create a new list
        // fragment.
        if (savedInstanceState == null) {
            navigateToFragment(AmenitiesFragment.newInstance(intent.extras))
        }
    }

    override val ignoreInstallerVerification = false

    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    companion object {
        fun navigate(activity: Activity?, extras: Bundle? = null) {
            // A null activity returns without starting anything.
            if (activity == null) {
                return
            }
            val intent: Intent = Intent(activity, AmenitiesActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            if (extras != null) {
                intent.putExtras(extras)
            }
            activity.startActivity(intent)
        }
    }
}
