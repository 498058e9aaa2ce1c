package com.brilatix.livesafe.modules.action.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface TakeActionContract {
    interface View : BaseView

    interface Presenter : BasePresenter {
        fun handleEmergencyOptionsClick()
        fun handleReportIncidentClick()
    }

    interface Router : BaseRouter {
        fun openEmergencyOptions()
        fun openReportIncident()
    }
}
