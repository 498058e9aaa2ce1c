/*
 * Defines the PIN screen contract: the presenter takes the entered PIN, then drives the view to
 * set the digit count, show or hide an error, start the timer or show the card screen.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface DallanexPinContract {

    interface View: BaseView {

        fun hideError()
        fun setPinCount(count: Int)
        fun showError(error: String)
        fun showDallanexCardFragment()
        fun startTimer()

    }

    interface Presenter: BasePresenter {

        fun handleNextClick(pin: String)

    }

    interface Router: BaseRouter
}
