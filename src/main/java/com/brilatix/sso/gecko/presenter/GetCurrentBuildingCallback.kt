/*
 * When invoked, calls handleGetCurrentBuilding on the presenter's miniAppSdkWrapper, taking no
 * arguments.
 */
package com.brilatix.sso.gecko.presenter

class GetCurrentBuildingCallback(val presenter: SsoGeckoWebViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.miniAppSdkWrapper.handleGetCurrentBuilding()
    }
}
