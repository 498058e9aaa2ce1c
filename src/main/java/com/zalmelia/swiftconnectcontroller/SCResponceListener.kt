package com.zalmelia.swiftconnectcontroller

/**
 * Callback for SDK responses; as a fun interface, a lambda can implement it.
 */
fun interface SCResponceListener {
    fun onReceived(response: SCResponse)
}
