/*
 * Hosts the companies list as a full-screen content activity. navigate builds the launching intent
 * and copies any extras into it. onCreate then passes those intent extras into a new
 * CompaniesFragment. The base context and view inflation are both routed through
 * `$InternalALPlugin`.
 */
package com.brilatix.modules.companies.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class CompaniesActivity: BaseContentActivity() {

    companion object {
        fun navigate(activity: Activity?, extras: Bundle? = null) {
            // A null activity makes navigate do nothing, so callers may pass a possibly detached
            // activity.
            activity?. let {
                val intent = Intent(it, CompaniesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)

                // Extras become the fragment's arguments in onCreate, so screen title and filter
                // keys travel this way.
                extras?.let { extra -> intent.putExtras(extra) }

                it.startActivity(intent)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override val ignoreInstallerVerification: Boolean get() = false

    /**
     * The secure window flag follows the isSecureWindowFlagRequired extension instead of a fixed
     * value.
     */
    override val setSecureWindowFlag: Boolean get() = isSecureWindowFlagRequired

    override val isFullScreenActivity: Boolean get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start, since after recreation the fragment manager restores the existing
        // fragment and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            navigateToFragment(CompaniesFragment.newInstance(intent.extras))
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin is called before super, so it receives each view name first.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
