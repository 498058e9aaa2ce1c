/*
 * Passes a key and value, in that order, to handleSetStorage on the presenter's miniAppSdkWrapper.
 */
package com.brilatix.sso.gecko.presenter

class SetStorageCallback(val presenter: SsoGeckoWebViewPresenter) : (String, String) -> Unit {
    override fun invoke(key: String, value: String) {
        presenter.miniAppSdkWrapper.handleSetStorage(key, value)
    }
}
