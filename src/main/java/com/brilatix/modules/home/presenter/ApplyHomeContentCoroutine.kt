/*
 * Pushes loaded categories to the view, then fires the optional completion callback.
 */
package com.brilatix.modules.home.presenter

import com.brilatix.entities.homecontent.CategoryDataEntity

class ApplyHomeContentCoroutine(
    private val categories: List<CategoryDataEntity>,
    private val presenter: HomePresenter,
    private val onLoaded: (() -> Unit)?
) {

    operator fun invoke() {
        // With nine categories the flag goes false; with ten or more it is left unchanged, never
        // set back to true.
        if (categories.size < 10) {
            presenter.categoriesEnabled = false
        }
        presenter.view?.setCategories(categories)
        onLoaded?.invoke()
    }
}
