/*
 * Router for the pick-up screen; finish closes the hosting activity and does nothing when the
 * fragment has no activity.
 */
package com.brilatix.orderahead.modules.pickup.router

import com.brilatix.orderahead.modules.pickup.contract.PickUpContract
import com.brilatix.orderahead.modules.pickup.view.PickUpFragment

import javax.inject.Inject

class PickUpRouter @Inject constructor(
    private val fragment: PickUpFragment
) : PickUpContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }
}
