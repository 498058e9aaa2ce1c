/*
 * Passes journyUrl and the presenter's loadedUrl to handleInit, substituting an empty string when
 * loadedUrl is null.
 */
package com.brilatix.sso.gecko.presenter

class InitWrapperCallback(val presenter: SsoGeckoWebViewPresenter) : (String) -> Unit {
    override fun invoke(journyUrl: String) {
        presenter.miniAppSdkWrapper.handleInit(journyUrl, presenter.loadedUrl ?: "")
    }
}
