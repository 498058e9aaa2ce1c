/*
 * Declares the roles of the filters screen. The view receives category items, the presenter tracks
 * the selection through clicks, preselection and reset, and the router delivers the applied
 * selection as a Bundle.
 */
package com.brilatix.modules.filters.contract

import android.os.Bundle

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.homecontent.CategoryDataEntity

interface FiltersContract {
    interface Router : BaseRouter{
        fun sendSelectedFilters(bundle: Bundle)
    }

    interface Presenter : BasePresenter {
        fun setPreselectedFilters(preselectedCategories: List<CategoryDataEntity>?)
        fun onItemClick(item: CategoryDataEntity)
        fun applyFilters()
        fun resetFilters()
    }

    interface View : BaseView {
        fun setFiltersItems(items: List<CategoryDataEntity>)
    }
}
