/*
 * Exposes three JavaScript-callable methods that forward page requests to the given callback.
 * Payload arguments are ignored, and postMessage acts on only one event name.
 */
package com.brilatix.core.modules.webview.webinterface

import android.webkit.JavascriptInterface

class MicroFrontendWebViewInterface(
    private val callback: MicroFrontendWebViewInterfaceCallback
) {
    @JavascriptInterface
    fun hideBottomNavigationBar(payload: String?) {
        callback.hideBottomNavigationBar()
    }

    @JavascriptInterface
    fun finish(payload: String?) {
        callback.finish()
    }

    @JavascriptInterface
    fun postMessage(event: String?) {
        // Any other event string, including null, is silently ignored.
        when (event) {
            "navigationStateChange" -> callback.onNavigationStateChanged()
        }
    }

    companion object
}
