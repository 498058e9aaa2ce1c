/*
 * No-argument function that delegates to handleGetPaymentMethods on the presenter's wrapper.
 */
package com.brilatix.sso.gecko.presenter

class GetPaymentMethodsCallback(val presenter: SsoGeckoWebViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.miniAppSdkWrapper.handleGetPaymentMethods()
    }

}
