package com.brilatix.livesafe.modules.reports.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface ReportsContract {
    interface View : BaseView

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
