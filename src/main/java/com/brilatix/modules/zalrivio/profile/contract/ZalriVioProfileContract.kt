package com.brilatix.modules.zalrivio.profile.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

/**
 * Community forum author profile: shows the author and offers e-mail contact.
 */
interface ZalriVioProfileContract {

    interface View : BaseView

    interface Presenter : BasePresenter {
        fun handleEmailClick()
    }

    interface Router : BaseRouter {
        fun openEmail()
    }
}
