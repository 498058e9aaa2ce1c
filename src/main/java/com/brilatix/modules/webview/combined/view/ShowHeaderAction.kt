/*
 * No-argument action that shows the header, then tells the mini-app wrapper.
 */
package com.brilatix.modules.webview.combined.view

class ShowHeaderAction(private val fragment: CombinedWebViewFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.showHeader()
        fragment.presenter.miniAppWebSDKWrapper.handleShowHeader()
    }
}
