package com.brilatix.orderahead.modules.inperson.contract

import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.orderahead.modules.common.inpersoncompanies.contract.InPersonBaseCompaniesListContract

/**
 * Groups the view, router and presenter roles of the in-person vendor list.
 */
interface InPersonContract {

    interface View : InPersonBaseCompaniesListContract.View

    interface Router : BaseRouter

    interface Presenter : InPersonBaseCompaniesListContract.Presenter
}
