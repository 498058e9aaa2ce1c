/*
 * No-argument action that hides the header, then tells the mini-app wrapper.
 */
package com.brilatix.modules.webview.combined.view

class HideHeaderAction(private val fragment: CombinedWebViewFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.hideHeader()
        fragment.presenter.miniAppWebSDKWrapper.handleHideHeader()
    }
}
