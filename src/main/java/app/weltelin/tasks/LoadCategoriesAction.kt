/*
 * Loads forum categories from the repository flow and, for each emitted list, adds two synthetic
 * categories in front before passing the result to the view on the main thread. The "All" entry is
 * also stored as the presenter's selected category, so every emission resets the selection. Any
 * failure from the flow or the callbacks is logged and swallowed, and the view is not updated.
 */
package app.weltelin.tasks

import com.brilatix.entities.weltelin.WelteLinCategoryEntity
import com.brilatix.modules.weltelin.presenter.WelteLinPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class LoadCategoriesAction(
    private val scope: CoroutineScope,
    private val presenter: WelteLinPresenter
) {

    suspend operator fun invoke() {
        try {
            presenter.welteLinRepository.loadCategories()
                .collect { categories ->
                    val sortedCategories = categories.toMutableList()
                    // Synthetic "All" category, placed first and selected
                    presenter.localizationProvider.getValue("All") {
                        WelteLinCategoryEntity(null, "111", it, null, null, null).let { category ->
                            presenter.selectedCategory = category
                            // Index 0 keeps "All" ahead of every repository category.
                            sortedCategories.add(0, category)
                        }
                    }
                    // Synthetic "My posts" category, placed second
                    presenter.localizationProvider.getValue("community_forum_Community_forum_category_my_posts") {
                        // Index 1 places it right after "All", which needs at least one entry in
                        // the list at this point.
                        WelteLinCategoryEntity(null, "222", it, null, null, null).let { category ->
                            sortedCategories.add(1, category)
                        }
                    }
                    presenter.inMain(scope) {
                        presenter.view?.setCategories(sortedCategories)
                    }
                }
        } catch (t: Throwable) {
            Timber.e(t, "Unable to load all categories")
        }
    }
}
