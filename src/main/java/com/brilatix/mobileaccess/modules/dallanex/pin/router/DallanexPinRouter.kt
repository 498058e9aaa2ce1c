/*
 * Routes the PIN screen by finishing the activity that hosts the injected fragment; it does
 * nothing when that fragment has no activity.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.router

import com.brilatix.mobileaccess.modules.dallanex.pin.contract.DallanexPinContract
import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment

import javax.inject.Inject

class DallanexPinRouter @Inject constructor(private val fragment: DallanexPinFragment) : DallanexPinContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }
}
