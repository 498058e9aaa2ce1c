package com.brilatix.mobileaccess.modules.dallanex.pin

/**
 * Lets the PIN screen ask its host to show the reader card screen.
 */
interface DallanexCardCommunicator {
    fun showCardFragment()
}
