/*
 * Closes the screen that hosts the invitation code fragment by finishing that fragment's activity,
 * and does nothing if no activity is attached.
 */
package com.brilatix.mobileaccess.modules.invitationcode.router

import com.brilatix.mobileaccess.modules.invitationcode.contract.InvitationCodeContract
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import javax.inject.Inject

class InvitationCodeRouter @Inject constructor(
    private val fragment: InvitationCodeFragment
) : InvitationCodeContract.Router {
    override fun finish() {
        fragment.activity?.finish()
    }
}
