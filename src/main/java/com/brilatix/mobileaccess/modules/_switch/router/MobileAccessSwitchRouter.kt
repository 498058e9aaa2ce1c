/*
 * Router whose only action closes the hosting activity; a detached fragment has no activity, so
 * finish then does nothing.
 */
package com.brilatix.mobileaccess.modules._switch.router

import com.brilatix.mobileaccess.modules._switch.contract.MobileAccessSwitchContract
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import javax.inject.Inject

class MobileAccessSwitchRouter @Inject constructor(
    private val fragment: MobileAccessSwitchFragment
) : MobileAccessSwitchContract.Router {

    override fun finish() {
        fragment.activity?.finish()
    }
}
