/*
 * Hosts the version-one language picker. It shows a new LanguagesV1Fragment only on first
 * creation, and routes view inflation and the base context through `$InternalALPlugin`.
 */
package com.brilatix.modules.languagepicker.v1.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class LanguagesV1Activity : BaseContentActivity() {

    override val ignoreInstallerVerification: Boolean get() = false

    override val setSecureWindowFlag get() = isSecureWindowFlagRequired

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the framework restores the fragment from saved state, so a new one is
        // created only on a fresh start.
        if (savedInstanceState == null) {
            navigateToFragment(LanguagesV1Fragment.instance)
        }
    }

    companion object {
        /**
         * A null activity makes this a no-op, and the intent names this activity class directly.
         */
        fun navigate(activity: Activity?) {
            activity?.startActivity(Intent(activity, LanguagesV1Activity::class.java))
        }
    }

    public override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }
}
