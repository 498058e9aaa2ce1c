/*
 * Lets the card screen close itself by finishing the fragment's host activity; when the fragment
 * has no activity, the safe call does nothing.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.router

import com.brilatix.mobileaccess.modules.zalmelia.card.contract.ZalmeLiaCardContract
import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment
import javax.inject.Inject

class ZalmeLiaCardRouter @Inject constructor(
    private val fragment: ZalmeLiaCardFragment
) : ZalmeLiaCardContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }

}
