package com.brilatix.mobileaccess.modules.bottomsheetdialog.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface DialogBottomSheetContract {
    interface View : BaseView

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
