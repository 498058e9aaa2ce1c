/*
 * Function object making the same router finish call as CloseWebViewAction.
 */
package com.brilatix.sso.gecko.presenter

class FinishWebViewAction(val presenter: SsoGeckoWebViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.router.finish()
    }

}
