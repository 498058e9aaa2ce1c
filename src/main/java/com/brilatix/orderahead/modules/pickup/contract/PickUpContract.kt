package com.brilatix.orderahead.modules.pickup.contract

import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.orderahead.modules.common.companies.contract.BaseCompaniesListContract

/**
 * Groups the view, router and presenter roles of the pick-up vendor list.
 */
interface PickUpContract {

    interface View : BaseCompaniesListContract.View

    interface Router : BaseRouter

    interface Presenter : BaseCompaniesListContract.Presenter
}
