package com.brilatix.mobileaccess.modules._switch

/**
 * Lets the onboarding pager hand the "Activate card" click to its parent screen.
 */
interface MobileAccessSwitchCommunicator {
    fun switchToActivateCard()
}
