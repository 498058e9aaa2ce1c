/*
 * When invoked, calls handleGetUser on the presenter's miniAppSdkWrapper with no arguments.
 */
package com.brilatix.sso.gecko.presenter

class GetUserCallback(val presenter: SsoGeckoWebViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.miniAppSdkWrapper.handleGetUser()
    }
}
