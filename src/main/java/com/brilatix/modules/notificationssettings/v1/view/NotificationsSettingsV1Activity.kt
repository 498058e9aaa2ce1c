/*
 * Hosts the notifications settings fragment in a content activity and routes base context and view
 * inflation through `$InternalALPlugin`. It also receives its shared preferences by injection.
 * Other screens open it through navigate, and onCreate adds the fragment only on a fresh start.
 */
package com.brilatix.modules.notificationssettings.v1.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired
import javax.inject.Inject

class NotificationsSettingsV1Activity : BaseContentActivity() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    companion object {

        fun navigate(from: Activity?) {
            // A null caller makes this a no-op.
            from?.startActivity(Intent(from, NotificationsSettingsV1Activity::class.java))
        }
    }

    /**
     * Wraps the base context with the Sydalio plugin so localized resources are served through
     * it.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override val ignoreInstallerVerification: Boolean get() = false

    override val setSecureWindowFlag: Boolean get() {
        // The secure window flag follows the isSecureWindowFlagRequired extension rather than a
        // fixed value.
        return isSecureWindowFlagRequired
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the previous fragment, so adding another
        // one here would stack a duplicate.
        if (savedInstanceState == null) {
            navigateToFragment(NotificationsSettingsV1Fragment.instance)
        }
    }

    override fun showActivityProgress(show: Boolean, consumer: Any?) {
        // NO-OP
    }

    /**
     * Lets the Sydalio plugin see each inflated view before the default inflation runs.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
