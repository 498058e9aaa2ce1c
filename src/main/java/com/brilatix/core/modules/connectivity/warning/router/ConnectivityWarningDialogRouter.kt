/*
 * Closes the dialog on the presenter's request by dismissing the injected fragment.
 */
package com.brilatix.core.modules.connectivity.warning.router

import com.brilatix.core.modules.connectivity.warning.contract.ConnectivityWarningDialogContract
import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment
import javax.inject.Inject

class ConnectivityWarningDialogRouter @Inject constructor(
    private val dialogFragment: ConnectivityWarningDialogFragment
) : ConnectivityWarningDialogContract.Router {

    override fun finish() {
        // Allowing state loss lets the dismissal go through after the host has saved its state,
        // instead of throwing.
        dialogFragment.dismissAllowingStateLoss()
    }
}
