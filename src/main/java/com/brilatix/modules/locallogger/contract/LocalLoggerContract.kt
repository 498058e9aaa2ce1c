package com.brilatix.modules.locallogger.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

/**
 * Presenter, view and router contract for the list of local loggers.
 */
interface LocalLoggerContract {

    interface Presenter : BasePresenter

    interface View : BaseView {
        fun setListAdapter()
    }

    interface Router : BaseRouter
}
