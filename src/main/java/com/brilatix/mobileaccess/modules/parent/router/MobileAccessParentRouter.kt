/*
 * Closes the parent module by finishing the activity that hosts the injected fragment.
 */
package com.brilatix.mobileaccess.modules.parent.router

import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import javax.inject.Inject

class MobileAccessParentRouter @Inject constructor(
    val fragment: MobileAccessParentFragment
): MobileAccessParentContract.Router {

    override fun finish() {
        // Does nothing when the fragment is not attached to an activity.
        fragment.activity?.finish()
    }
}
