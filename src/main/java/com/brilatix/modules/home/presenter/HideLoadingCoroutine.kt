/*
 * Hides the view's loading indicator, doing nothing when no view is attached.
 */
package com.brilatix.modules.home.presenter

class HideLoadingCoroutine(
    private val presenter: HomePresenter
) {

    operator fun invoke() {
        presenter.view?.hideLoading()
    }
}
