/*
 * Hosts the community feed in a full-screen activity. navigate starts it from any activity.
 * onCreate places a WelteLinFragment only on first creation; after recreation the fragment manager
 * restores the fragment that already exists.
 */
package com.brilatix.modules.weltelin.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class WelteLinActivity : BaseContentActivity() {

    companion object {
        /**
         * A null activity makes this a no-op, because apply only runs on a non-null receiver.
         */
        fun navigate(activity: Activity?) {
            activity?.apply {
                val launch = Intent(this, WelteLinActivity::class.java)
                launch.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                startActivity(launch)
            }
        }
    }

    override val setSecureWindowFlag: Boolean
        get() = this.isSecureWindowFlagRequired

    override val ignoreInstallerVerification: Boolean
        get() = false

    override val isFullScreenActivity: Boolean get() = true

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, for example after a
        // configuration change. Adding the fragment again would stack a second copy over the
        // restored one.
        if (savedInstanceState == null) {
            navigateToFragment(WelteLinFragment.newInstance())
        }
    }
}
