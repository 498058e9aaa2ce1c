/*
 * Delegates to the presenter's handleLogOut and holds no logic of its own.
 */
package com.brilatix.sso.gecko.presenter

class LogOutAction(val presenter: SsoGeckoWebViewPresenter) : () -> Unit {
    override fun invoke() {
        presenter.handleLogOut()
    }

}
