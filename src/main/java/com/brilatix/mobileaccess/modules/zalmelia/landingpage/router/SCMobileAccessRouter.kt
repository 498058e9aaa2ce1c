/*
 * Router for the landing screen; finish closes the activity hosting the injected fragment, and
 * does nothing when the fragment is detached and activity is null.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.router

import com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract.ZalmeLiaContract
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment
import javax.inject.Inject

class SCMobileAccessRouter @Inject constructor(
    val fragment: ZalmeLiaLandFragment
) : ZalmeLiaContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }
}
