/*
 * Pairs a companies list view with its presenter, which loads the first page or a following page.
 * The view shows the companies or handles an empty list.
 */
package com.brilatix.orderahead.modules.common.inpersoncompanies.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.orderahead.entities.company.CompanyEntity

interface InPersonBaseCompaniesListContract {

    interface View : BaseView {
        fun setCompanies(companies: List<CompanyEntity>)
        fun handleEmptyCompaniesList()
    }

    interface Presenter : BasePresenter {
        fun loadCompanies()
        fun loadNextPageCompanies()
    }
}
