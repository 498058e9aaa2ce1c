/*
 * Defines the parent order-ahead screen's roles: a view with no extra methods, a presenter that
 * takes a vendor click, and a router that opens the main menu for the chosen company.
 */
package com.brilatix.orderahead.modules.parent.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.orderahead.entities.company.CompanyEntity

interface OrderAheadParentContract {

    interface View : BaseView
    interface Presenter : BasePresenter {

        fun handleVendorClick(companyEntity: CompanyEntity, isDelivery: Boolean)
    }

    interface Router : BaseRouter {

        /**
         * The presenter always passes isDelivery explicitly, so the default applies only to other
         * callers.
         */
        fun openMainMenu(companyEntity: CompanyEntity, isDelivery: Boolean = false)
    }
}
