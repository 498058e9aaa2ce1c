package com.brilatix.core.modules.connectivity.warning.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface ConnectivityWarningDialogContract {

    interface View : BaseView

    interface Presenter : BasePresenter {
        fun handleOkButtonClick()
    }

    interface Router : BaseRouter
}
