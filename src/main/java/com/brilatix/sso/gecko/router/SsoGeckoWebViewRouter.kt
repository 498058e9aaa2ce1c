/*
 * Implements the contract's Router by closing the activity that hosts the injected fragment;
 * finish does nothing while the fragment has no activity.
 */
package com.brilatix.sso.gecko.router

import com.brilatix.sso.gecko.contract.SsoGeckoWebViewContract
import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment
import javax.inject.Inject

class SsoGeckoWebViewRouter @Inject constructor(
    private val fragment: SsoGeckoWebViewFragment
) : SsoGeckoWebViewContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }
}
