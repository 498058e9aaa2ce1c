/*
 * Ends the stop screen by finishing the host activity of the injected fragment.
 */
package com.brilatix.modules.shuttle.stop.router

import com.brilatix.modules.shuttle.stop.contract.StopContract
import com.brilatix.modules.shuttle.stop.view.StopFragment
import javax.inject.Inject

class StopRouter @Inject constructor(
    private val fragment: StopFragment
) : StopContract.Router {
    override fun finish() {
        // Does nothing when the fragment is not attached to an activity.
        fragment.activity?.finish()
    }
}
