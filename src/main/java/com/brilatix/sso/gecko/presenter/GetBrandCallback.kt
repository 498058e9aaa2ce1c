/*
 * No-argument function that forwards to handleGetBrand on the presenter's miniAppSdkWrapper.
 */
package com.brilatix.sso.gecko.presenter

class GetBrandCallback(val presenter: SsoGeckoWebViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.miniAppSdkWrapper.handleGetBrand()
    }
}
