/*
 * Invoking this calls handleGetJwt on the presenter's miniAppSdkWrapper with no arguments.
 */
package com.brilatix.sso.gecko.presenter

class GetJwtCallback(val presenter: SsoGeckoWebViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.miniAppSdkWrapper.handleGetJwt()
    }
}
