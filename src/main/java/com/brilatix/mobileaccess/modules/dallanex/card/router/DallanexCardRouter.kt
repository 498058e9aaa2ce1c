/*
 * Implements the card screen's router by finishing the activity that hosts the injected fragment;
 * it does nothing when that fragment has no activity.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.router

import com.brilatix.mobileaccess.modules.dallanex.card.contract.DallanexCardContract
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment

import javax.inject.Inject

class DallanexCardRouter @Inject constructor(private val fragment: DallanexCardFragment) : DallanexCardContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }

}
