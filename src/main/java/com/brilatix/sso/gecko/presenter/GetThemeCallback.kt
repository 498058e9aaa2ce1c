/*
 * No-argument function object that forwards to handleGetTheme on the presenter's wrapper.
 */
package com.brilatix.sso.gecko.presenter

class GetThemeCallback(val presenter: SsoGeckoWebViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.miniAppSdkWrapper.handleGetTheme()
    }
}
