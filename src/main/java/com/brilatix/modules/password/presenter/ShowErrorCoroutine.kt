/*
 * Asks the presenter's current view, if one is attached, to show its error.
 */
package com.brilatix.modules.password.presenter

class ShowErrorCoroutine(private val presenter: PasswordPresenter) {
    operator fun invoke() {
        presenter.view?.showError()
    }
}
