/*
 * Declares the roles of the licenses screen: the view receives the list, the presenter loads it
 * and handles taps, and the router opens the chosen license.
 */
package com.brilatix.modules.opensourcelicenses.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity

interface OpenSourceLicensesContract {

    interface Router : BaseRouter {

        fun openLicenseItem(item: OpenSourceLicenseEntity)
    }

    interface Presenter : BasePresenter {

        fun loadData()

        fun handleItemClick(item: OpenSourceLicenseEntity)
    }

    interface View : BaseView {

        fun setModules(items: List<OpenSourceLicenseEntity>?)
    }
}
