package com.brilatix.livesafe.modules.parent.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.livesafe.data.organizations.entities.Organization

interface LivesafeParentContract {
    interface View : BaseView

    interface Presenter : BasePresenter {
        fun handleReportIncidentClick()
    }

    interface Router : BaseRouter {
        fun openReportIncident(organization: Organization)
    }
}
