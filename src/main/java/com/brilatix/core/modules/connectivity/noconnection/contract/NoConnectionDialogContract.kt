package com.brilatix.core.modules.connectivity.noconnection.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView

interface NoConnectionDialogContract {

    interface View : BaseView {
        fun handleRetryButtonClick()
    }

    interface Presenter : BasePresenter {
        fun handleRetryButtonClick()
    }

    interface Router
}
