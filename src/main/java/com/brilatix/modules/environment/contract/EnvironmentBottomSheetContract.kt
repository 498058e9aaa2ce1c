/*
 * Groups the interfaces of the environment bottom sheet: the presenter handles reset and switch
 * clicks, and the view toggles the not-found and general errors and closes the sheet.
 */
package com.brilatix.modules.environment.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

class EnvironmentBottomSheetContract {
    interface View : BaseView {
        fun showNotFountError()
        fun showGeneralError()
        fun hideNotFoundError()
        fun closeBottomSheet()
    }

    interface Presenter : BasePresenter {
        fun handleResetToProdClick()
        fun handleSwitchEnvironmentClick(environmentId: String)
    }

    interface Router : BaseRouter {

    }
}
