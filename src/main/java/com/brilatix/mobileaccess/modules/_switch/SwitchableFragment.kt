package com.brilatix.mobileaccess.modules._switch

/**
 * A screen with its own back steps (the onboarding pages) before it lets the host go back.
 */
interface SwitchableFragment {
    fun canSwitchBack(): Boolean

    fun switchBack()
}
