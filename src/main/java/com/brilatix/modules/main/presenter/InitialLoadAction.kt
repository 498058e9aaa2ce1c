/*
 * Runs the first load: user info first, then the default building.
 */
package com.brilatix.modules.main.presenter

class InitialLoadAction(private val presenter: MainPresenter) : () -> Unit {

    override fun invoke() {
        presenter.loadUserInfo()
        presenter.loadDefaultBuilding()
    }
}
