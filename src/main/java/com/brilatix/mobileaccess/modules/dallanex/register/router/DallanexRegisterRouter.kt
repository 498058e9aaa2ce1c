/*
 * Router for the register screen; finish closes the activity hosting the injected fragment and
 * does nothing while the fragment has no activity.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.router

import com.brilatix.mobileaccess.modules.dallanex.register.contract.DallanexRegisterContract
import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment
import javax.inject.Inject

class DallanexRegisterRouter @Inject constructor(private val fragment: DallanexRegisterFragment) :
    DallanexRegisterContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }

}
