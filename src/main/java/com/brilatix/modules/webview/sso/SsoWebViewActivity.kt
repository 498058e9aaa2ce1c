/*
 * Hosts the SSO web flow by choosing one of two fragments when the activity is created and handing
 * it to navigateToFragment from the base activity. Callers build the launch intent with getIntent,
 * and its extras pass unchanged to whichever fragment is created. The Gecko-backed fragment is
 * used only when its implementation reports itself operational and the intent's Gecko flag is
 * true; otherwise the WebView-based fragment is used. Context wrapping and view inflation go
 * through `$InternalALPlugin` before the base class handles them.
 */
package com.brilatix.modules.webview.sso

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseWebViewActivity
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.modules.webview.sso.google.view.SsoWebViewFragment
import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class SsoWebViewActivity : BaseWebViewActivity() {

    companion object {
        const val SAML_URL_US = "https://www.sso-portal.example/api/user-verification/samlResponse?serviceprovider="
        const val SAML_URL_FFM = "https://ffm.sso-portal.example/api/user-verification/samlResponse?serviceprovider="

        /**
         * Extras are copied onto the intent only when the bundle is non-null; a null bundle gives
         * an intent with no extras.
         */
        fun getIntent(activity: Activity?, extras: Bundle? = null): Intent {
            val intent = Intent(activity, SsoWebViewActivity::class.java)
            extras?.let { intent.putExtras(it) }
            return intent
        }
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override val ignoreInstallerVerification: Boolean get() = false

    /**
     * Whether the window gets the secure flag follows isSecureWindowFlagRequired rather than a
     * fixed value.
     */
    override val setSecureWindowFlag: Boolean get() = isSecureWindowFlagRequired

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Gecko engine is used only when it is available and requested by the caller
        val fragment = resolveIfOrElse(
            SsoGeckoWebViewFragment.isOperationalImplementation() &&
                    intent.getBooleanExtra("SsoWebViewFragment.ARGUMENT_USE_GECKO_WEB_ENGINE", false),
            {
                SsoGeckoWebViewFragment.newInstance(intent.extras)
            }, {
                SsoWebViewFragment.newInstance(intent.extras)
            })

        // The fragment is created on every onCreate, including recreation with a saved state.
        navigateToFragment(fragment)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin sees each inflation first, and the view returned is always the one from the
        // base class.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
