/*
 * Takes a storage key and passes it unchanged to handleGetStorage on the presenter's
 * miniAppSdkWrapper.
 */
package com.brilatix.sso.gecko.presenter

class GetStorageCallback(val presenter: SsoGeckoWebViewPresenter) : (String) -> Unit {
    override fun invoke(key: String) {
        presenter.miniAppSdkWrapper.handleGetStorage(key)
    }
}
