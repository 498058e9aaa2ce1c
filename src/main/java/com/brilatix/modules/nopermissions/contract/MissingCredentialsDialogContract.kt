/*
 * Defines the dialog's three roles: a view that can open an email intent, plus a presenter and a
 * router that both offer going back.
 */
package com.brilatix.modules.nopermissions.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface MissingCredentialsDialogContract {
    interface View : BaseView {
        fun launchIntentForEmail(email: String)
    }

    interface Presenter : BasePresenter {
        fun goBack()
    }

    interface Router : BaseRouter {
        fun goBack()
    }
}
