package com.brilatix.mobileaccess.modules.dallanex.register.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface DallanexRegisterContract {

    /**
     * Screens the register flow can switch between; the presenter picks one from each Dallanex SDK
     * response.
     */
    interface View : BaseView {
        fun showPinFragment()
        fun showRegisterFragment()
        fun showDallanexCardFragment()
        fun setEmail(email: String?)
        fun showError(errorText: String)
        fun hideError()
        fun showHardwareNotCompatible()
        fun showDialogUsingMockSdk()
    }

    interface Router : BaseRouter {

    }

    interface Presenter : BasePresenter {

        fun handleSubmitClick()

    }
}
