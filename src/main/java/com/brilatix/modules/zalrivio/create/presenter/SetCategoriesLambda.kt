/*
 * Holds a presenter and a category list so that invoking it hides the view's loading indicator,
 * then shows the categories.
 */
package com.brilatix.modules.zalrivio.create.presenter

import com.brilatix.entities.weltelin.WelteLinCategoryEntity

class SetCategoriesLambda(
        private val presenter: WelteLinCreatePostPresenter,
        private val categories: List<WelteLinCategoryEntity>
) {
    suspend operator fun invoke() {
        // Both calls are skipped if the presenter has no view.
        with(presenter) {
            view?.hideLoading()
            view?.setCategories(categories)
        }
    }
}
