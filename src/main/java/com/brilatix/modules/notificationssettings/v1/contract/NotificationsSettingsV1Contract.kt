/*
 * Declares the view, presenter and router roles for the notifications settings screen; the
 * presenter's click handler is meant to hand off to the router's goToSettings.
 */
package com.brilatix.modules.notificationssettings.v1.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface NotificationsSettingsV1Contract {

    interface View : BaseView {}

    interface Presenter : BasePresenter {
        fun handleClickToSettings()
    }

    interface Router : BaseRouter {
        fun goToSettings()
    }
}
