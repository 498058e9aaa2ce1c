/*
 * Groups the view, router and presenter interfaces of the confirmation sheet, each only extending
 * its core base type.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

class ConfirmationBottomSheetV1Contract {

    interface View : BaseView

    interface Router : BaseRouter

    interface Presenter : BasePresenter
}
