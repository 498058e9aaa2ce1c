/*
 * Declares the notifications settings screen's view, presenter and router roles: the presenter
 * takes the settings click and the router opens the settings.
 */
package com.brilatix.modules.notificationssettings.v2.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface NotificationsSettingsV2Contract {
    interface View : BaseView

    interface Presenter : BasePresenter {
        fun handleClickToSettings()
    }

    interface Router : BaseRouter {
        fun goToSettings()
    }
}
