/*
 * Navigates by sending a back press to the fragment's host activity; nothing happens while the
 * fragment is detached, and finish does nothing.
 */
package com.brilatix.modules.nopermissions.router

import com.brilatix.modules.nopermissions.contract.MissingCredentialsDialogContract
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import javax.inject.Inject

class MissingCredentialsDialogRouter @Inject constructor(
    private val fragment: MissingCredentialsDialogFragment
) : MissingCredentialsDialogContract.Router {

    override fun goBack() {
        fragment.activity?.onBackPressed()
    }

    override fun finish() {
        // no-op
    }
}
