/*
 * Stands in for the real SDK: every action except the hardware check and startSdk synchronously
 * sends one MOCK_ZALMELIA_SDK report with an empty-string pair to the listener currently set. The
 * listener starts as a no-op, so those reports are dropped until setSCResponseListener installs
 * one. startSdk neither stores its listener nor runs its callback. No interface method reads its
 * arguments, so callers get the same response whatever they pass.
 */
package com.zalmelia.swiftconnectcontroller

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import com.brilatix.core.di.LocalLoggerListener
import javax.inject.Inject

/**
 * Mock implementation: every call reports MOCK_ZALMELIA_SDK with empty parameters instead of
 * doing real work.
 */
class ZalmeLiaSdk @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val localLoggerListener: LocalLoggerListener,
    private val context: Context
): SCInterface {

    // ZalmeLia Response Listener
    private var scResponseListener: SCResponceListener = object : SCResponceListener {
        // The empty body lets calls made before a listener is set run without effect.
        override fun onReceived(response: SCResponse) {}
    }

    // Mock ZalmeLia SDK: nothing to start
    override fun startSdk(
        callback: () -> Unit,
        responseListener: SCResponceListener
    ) {
    }

    override fun startZalmeLiaClient(
        lifecycleOwner: LifecycleOwner,
        baseUrl: String,
        applicationID: String,
        origoUUID: String,
        origoAppDescription: String
    ) {
        // Pair("", "") is a Pair<String, String>, which is accepted as Pair<String, Any> because
        // Pair is covariant in its types.
        scResponseListener.onReceived(SCResponse(SCResponseType.MOCK_ZALMELIA_SDK, Pair("", "")))
    }


    /**
     * Returns false on every device without checking anything.
     */
    override fun isHardwareCompatible(): Boolean {
        return false
    }

    override fun startScanning() {
        scResponseListener.onReceived(SCResponse(SCResponseType.MOCK_ZALMELIA_SDK, Pair("", "")))
    }

    override fun stopScanning() {
        scResponseListener.onReceived(SCResponse(SCResponseType.MOCK_ZALMELIA_SDK, Pair("", "")))
    }

    override fun connect() {
        scResponseListener.onReceived(SCResponse(SCResponseType.MOCK_ZALMELIA_SDK, Pair("", "")))
    }

    override fun disconnect() {
        scResponseListener.onReceived(SCResponse(SCResponseType.MOCK_ZALMELIA_SDK, Pair("", "")))
    }

    override fun isConnected() {
        scResponseListener.onReceived(SCResponse(SCResponseType.MOCK_ZALMELIA_SDK, Pair("", "")))
    }

    override fun getCredentials() {
        scResponseListener.onReceived(SCResponse(SCResponseType.MOCK_ZALMELIA_SDK, Pair("", "")))
    }

    override fun createCredentials(token: String) {
        scResponseListener.onReceived(SCResponse(SCResponseType.MOCK_ZALMELIA_SDK, Pair("", "")))
    }

    override fun unregisterUser() {
        scResponseListener.onReceived(SCResponse(SCResponseType.MOCK_ZALMELIA_SDK, Pair("", "")))
    }

    override fun refreshCredentials() {
        scResponseListener.onReceived(SCResponse(SCResponseType.MOCK_ZALMELIA_SDK, Pair("", "")))
    }

    override fun clearUser() {
        scResponseListener.onReceived(SCResponse(SCResponseType.MOCK_ZALMELIA_SDK, Pair("", "")))
    }

    /**
     * Replaces the listener for all later reports, and a second call overwrites the first, so only
     * one listener receives reports at a time.
     */
    fun setSCResponseListener(listener: SCResponceListener) {
        scResponseListener = listener
    }
}
