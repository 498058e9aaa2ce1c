/*
 * Router for the dialog that takes the fragment it serves and, on request, hands that fragment's
 * host activity to MainActivity.navigate; finish does nothing.
 */
package com.brilatix.modules.localloggerswitch.router

import com.brilatix.modules.localloggerswitch.contract.LocalLoggerSwitchDialogContract
import com.brilatix.modules.localloggerswitch.view.LocalLoggerSwitchDialogFragment
import com.brilatix.modules.main.view.MainActivity
import javax.inject.Inject

class LocalLoggerSwitchDialogRouter @Inject constructor(
    private val fragment: LocalLoggerSwitchDialogFragment
) : LocalLoggerSwitchDialogContract.Router {

    override fun finish() {
        // no-op
    }

    override fun navigateToMainScreen() {
        // Uses the fragment's host activity as it is at call time.
        MainActivity.navigate(fragment.activity)
    }
}
