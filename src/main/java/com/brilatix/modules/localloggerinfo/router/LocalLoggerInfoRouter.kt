/*
 * Ends the host activity, not just the sheet, using the fragment bound into the component; nothing
 * happens when the fragment is detached.
 */
package com.brilatix.modules.localloggerinfo.router

import com.brilatix.modules.localloggerinfo.contract.LocalLoggerInfoContract
import com.brilatix.modules.localloggerinfo.view.LocalLoggerInfoFragment
import javax.inject.Inject

class LocalLoggerInfoRouter @Inject constructor(
    private val fragment: LocalLoggerInfoFragment
) : LocalLoggerInfoContract.Router {
    override fun finish() {
        fragment.activity?.finish()
    }
}
