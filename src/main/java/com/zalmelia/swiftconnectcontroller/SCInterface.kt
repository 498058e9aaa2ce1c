/*
 * Contract for the SDK controller: startSdk takes a response listener, and every action except the
 * hardware check returns nothing, so any outcome reaches callers some other way, such as a
 * listener.
 */
package com.zalmelia.swiftconnectcontroller

import androidx.lifecycle.LifecycleOwner

interface SCInterface {

    fun startSdk(
        callback: () -> Unit,
        responseListener: SCResponceListener
    )

    fun isHardwareCompatible(): Boolean
    fun startZalmeLiaClient(
        lifecycleOwner: LifecycleOwner,
        baseUrl: String,
        applicationID: String,
        origoUUID: String,
        origoAppDescription: String
    )
    fun startScanning()
    fun stopScanning()
    fun isConnected()
    fun connect()
    fun disconnect()
    fun getCredentials()
    fun createCredentials(token : String)
    fun refreshCredentials();
    fun clearUser()
    fun unregisterUser()
}
