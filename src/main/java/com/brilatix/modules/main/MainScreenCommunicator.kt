/*
 * Lets the main screen register the handler that deep-link results go to.
 */
package com.brilatix.modules.main

interface MainScreenCommunicator {
    fun setMainDeepLinkHandler(handler: DeepLinkHandler)
}
