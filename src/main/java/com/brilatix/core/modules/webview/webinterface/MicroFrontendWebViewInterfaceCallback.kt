/*
 * Receives the three actions a micro-frontend page can trigger from JavaScript.
 */
package com.brilatix.core.modules.webview.webinterface

interface MicroFrontendWebViewInterfaceCallback {
    fun hideBottomNavigationBar()

    fun onNavigationStateChanged()

    fun finish()
}
