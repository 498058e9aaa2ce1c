/*
 * Declares the view, presenter and router roles of the discover screen, each extending the shared
 * view-all contract for CategoryInfoEntity items and the no-connection contract. The presenter
 * loads paged content, tracks the selected filter categories and drives the view's filter list and
 * enabled mark. To open the filter screen, the presenter hands the caller's result launcher to the
 * router.
 */
package com.brilatix.modules.discover.contract

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.modules.presenter.BaseNoConnectionPresenter
import com.brilatix.core.modules.router.BaseNoConnectionRouter
import com.brilatix.core.modules.view.BaseNoConnectionView
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.viewall.contract.BaseViewAllContract

interface DiscoverContract {

    interface View : BaseViewAllContract.View<CategoryInfoEntity>, BaseNoConnectionView {
        fun showFiltersList(show: Boolean)
        fun displayFilters(filters: List<CategoryDataEntity>)
        fun resetFilters()
        fun setFiltersEnabledMark(enabled: Boolean)
    }

    interface Presenter: BaseViewAllContract.Presenter<CategoryInfoEntity>, BaseNoConnectionPresenter {
        fun loadContent(isRefresh: Boolean)
        /**
         * The page defaults to 0, so a caller that leaves it out asks for the first page.
         */
        fun loadHomeScreenContent(page: Int = 0, isRefresh: Boolean)
        /**
         * The list is nullable, so a filter result with no selection can be passed as null.
         */
        fun handleSelectedFilters(selectedCategories: List<CategoryDataEntity>?)
        fun handleOpenFilterClick(activityResultLauncher: ActivityResultLauncher<Bundle>)
        fun resetFilters()
        fun refreshFilterEnabledMark()
        fun deleteCategoryItem(filter: CategoryDataEntity)
    }

    interface Router: BaseViewAllContract.Router<CategoryInfoEntity>, BaseNoConnectionRouter {
        fun openFilter(
            preselectedCategories: List<CategoryDataEntity>?,
            activityResultLauncher: ActivityResultLauncher<Bundle>
        )
    }
}
