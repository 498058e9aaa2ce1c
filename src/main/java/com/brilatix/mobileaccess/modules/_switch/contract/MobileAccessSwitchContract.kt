/*
 * Groups the view, presenter and router roles for this screen; only the view adds a member beyond
 * its base type, which toggles the activate-card button.
 */
package com.brilatix.mobileaccess.modules._switch.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface MobileAccessSwitchContract {
    interface View : BaseView {
        fun setActivateCardButtonEnabled(isEnabled: Boolean)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
