/*
 * Groups the confirmation sheet's view, presenter and router interfaces. View and Presenter only
 * extend their base interfaces, and Router adds nothing.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

class ConfirmationBottomSheetV2Contract {
    interface View : BaseView

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
    }
}
