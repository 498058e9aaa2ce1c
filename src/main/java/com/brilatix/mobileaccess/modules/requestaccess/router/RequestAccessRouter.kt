/*
 * Finishes the activity that hosts the injected fragment; when the fragment has no activity,
 * finish does nothing.
 */
package com.brilatix.mobileaccess.modules.requestaccess.router

import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import javax.inject.Inject

class RequestAccessRouter @Inject constructor(
    private val fragment: RequestAccessFragment
) : RequestAccessContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }
}
