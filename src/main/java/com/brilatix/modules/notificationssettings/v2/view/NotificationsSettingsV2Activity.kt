package com.brilatix.modules.notificationssettings.v2.view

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

class NotificationsSettingsV2Activity : BaseContentActivity() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override val ignoreInstallerVerification: Boolean
        get() = false

    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired

    // Sydalio hooks for localized strings and inflated views
    public override fun attachBaseContext(context: Context?) {
        // The context is wrapped before the base attaches it so Sydalio can supply localized
        // strings.
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Sydalio sees each inflated view first; the base class still performs the actual
        // creation.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            navigateToFragment(NotificationsSettingsV2Fragment.getInstance())
        }
    }

    override fun showActivityProgress(show: Boolean, consumer: Any?) {}

    companion object {
        /**
         * A null activity makes this a no-op.
         */
        fun navigate(activity: Activity?) {
            activity?.startActivity(
                    Intent(activity, NotificationsSettingsV2Activity::class.java)
            )
        }
    }
}
