/*
 * No-argument function that delegates to the wrapper's handleGetBuildings through the held
 * presenter.
 */
package com.brilatix.sso.gecko.presenter

class GetBuildingsCallback(val presenter: SsoGeckoWebViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.miniAppSdkWrapper.handleGetBuildings()
    }
}
