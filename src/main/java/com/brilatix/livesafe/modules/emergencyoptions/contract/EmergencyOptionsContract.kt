package com.brilatix.livesafe.modules.emergencyoptions.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface EmergencyOptionsContract {
    interface View : BaseView

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
