/*
 * No-argument function object that calls finish on the presenter's router when invoked.
 */
package com.brilatix.sso.gecko.presenter

class CloseWebViewAction(val presenter: SsoGeckoWebViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.router.finish()
    }
}
