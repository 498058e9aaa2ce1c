/*
 * Declares the about screen's three roles: a view with only the base contract, a presenter that
 * receives the three link clicks, and a router that opens each page with its url and title.
 */
package com.brilatix.modules.about.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface AboutThisAppContract {

    interface View : BaseView {}

    interface Presenter : BasePresenter {

        fun handleTermsOfServiceClick()

        fun handlePrivacyPolicyClick()

        fun handleOpenSourceAttributionClick()

    }

    interface Router : BaseRouter {

        fun openTermsOfService(url : String, title : String)

        fun openPrivacyPolicy(url : String, title : String)

        fun openOpenSourceAttribution()

    }

}
