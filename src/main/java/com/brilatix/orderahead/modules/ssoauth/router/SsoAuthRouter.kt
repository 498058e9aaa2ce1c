/*
 * Ends the activity hosting the SsoAuth fragment. On success it first sets RESULT_OK, so the
 * caller can tell success apart from a plain finish.
 */
package com.brilatix.orderahead.modules.ssoauth.router

import android.app.Activity

import com.brilatix.orderahead.modules.ssoauth.contract.SsoAuthContract
import com.brilatix.orderahead.modules.ssoauth.view.SsoAuthFragment

import javax.inject.Inject

class SsoAuthRouter @Inject constructor(
    private val fragment: SsoAuthFragment
) : SsoAuthContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }

    override fun onAuthSuccessful() {
        fragment.activity?.setResult(Activity.RESULT_OK)
        finish()
    }
}
