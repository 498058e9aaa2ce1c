/*
 * No-argument function object that forwards to the presenter wrapper's handleGetHostInfo.
 */
package com.brilatix.sso.gecko.presenter

class GetHostInfoCallback(val presenter: SsoGeckoWebViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.miniAppSdkWrapper.handleGetHostInfo()
    }
}
