/*
 * Defines the local-logger dialog roles: a view with only base members, a presenter that reads and
 * saves one on/off flag, and a router back to the main screen.
 */
package com.brilatix.modules.localloggerswitch.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

/**
 * Contract used to connect [LocalLoggerSwitchDialogPresenter] and [LocalLoggerSwitchDialogFragment]
 */
interface LocalLoggerSwitchDialogContract {

    interface View : BaseView

    interface Presenter : BasePresenter {
        fun saveLocalLoggerState(isChecked: Boolean)
        fun getLocalLoggerState(): Boolean
    }

    interface Router : BaseRouter {
        fun navigateToMainScreen()
    }
}
