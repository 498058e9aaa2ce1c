/*
 * Closes the activity that hosts the fragment. If the fragment is detached, activity is null and
 * the call does nothing.
 */
package com.brilatix.modules.locallogger.router

import com.brilatix.modules.locallogger.contract.LocalLoggerContract
import com.brilatix.modules.locallogger.view.LocalLoggerFragment
import javax.inject.Inject

class LocalLoggerRouter @Inject constructor(
        private val fragment: LocalLoggerFragment
) : LocalLoggerContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }
}
