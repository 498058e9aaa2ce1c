/*
 * A paged companies list contract: the presenter loads the first page or the next page, and the
 * view receives the companies or is told the list is empty.
 */
package com.brilatix.orderahead.modules.common.companies.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.orderahead.entities.company.CompanyEntity

interface BaseCompaniesListContract {

    interface View : BaseView {
        fun setCompanies(companies: List<CompanyEntity>)
        fun handleEmptyCompaniesList()
    }

    interface Presenter : BasePresenter {
        fun loadCompanies()
        fun loadNextPageCompanies()
    }
}
