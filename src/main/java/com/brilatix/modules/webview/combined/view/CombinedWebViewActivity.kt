/*
 * Hosts the combined web view fragment: onCreate builds the fragment from this activity's intent
 * extras, and navigate is the entry point that packs those extras into the launching intent. The
 * base context and each view inflation are also passed through `$InternalALPlugin` before the
 * usual framework handling.
 */
package com.brilatix.modules.webview.combined.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseWebViewActivity
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class CombinedWebViewActivity : BaseWebViewActivity() {

    /**
     * Evaluated on each read, so the secure-window decision follows isSecureWindowFlagRequired
     * instead of a fixed value.
     */
    override val setSecureWindowFlag get() = isSecureWindowFlagRequired
    override val ignoreInstallerVerification: Boolean get() = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base activity is set up before a fragment is attached;
        // a launch without extras passes null.
        navigateToFragment(CombinedWebViewFragment.newInstance(intent.extras))
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin's return value is ignored; the view actually returned still comes from super.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {
        /**
         * A null context makes this a no-op, and extras are copied onto the intent only when
         * given.
         */
        fun navigate(context: Context?, extras: Bundle? = null) {
            context?.run {
                val intent = Intent(this, CombinedWebViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                extras?.let { intent.putExtras(it) }
                startActivity(intent)
            }
        }
    }
}
