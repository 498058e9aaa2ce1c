/*
 * Router for the card screen. finish closes the activity hosting CardFragment, and does nothing
 * when the fragment has no activity.
 */
package com.brilatix.mobileaccess.modules.card.router

import com.brilatix.mobileaccess.modules.card.contract.CardContract
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import javax.inject.Inject

class CardRouter @Inject constructor(private val fragment: CardFragment) : CardContract.Router {
    override fun finish() {
        fragment.activity?.finish()
    }
}
