/*
 * Handles a failed content load by clearing the view's categories, disabling categories, then
 * signalling completion.
 */
package com.brilatix.modules.home.presenter

class ReportLoadFailureCoroutine(
    private val presenter: HomePresenter,
    private val onLoaded: (() -> Unit)?
) {

    operator fun invoke() {
        presenter.view?.setCategories(emptyList())
        presenter.categoriesEnabled = false
        onLoaded?.invoke()
    }
}
