/*
 * Hosts SsoAuthFragment and passes it the launching intent's extras as its arguments, so the
 * fragment can read the auth and success URLs.
 */
package com.brilatix.orderahead.modules.ssoauth.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.brilatix.core.modules.view.activities.BaseWebViewActivity

class SsoAuthActivity : BaseWebViewActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateToFragment(SsoAuthFragment.newInstance(intent.extras))
    }

    companion object {
        const val AUTH_URL = "auth_url"
        const val SUCCESS_URL = "success_url"
        /**
         * Builds the launch intent. Null values are still put as extras, and the fragment then
         * skips loading when the auth URL is null.
         */
        fun navigate(context: Context?, authUrl: String?, successUrl: String?): Intent {
            return Intent(context, SsoAuthActivity::class.java).apply {
                putExtra(AUTH_URL, authUrl)
                putExtra(SUCCESS_URL, successUrl)
            }
        }
    }
}
