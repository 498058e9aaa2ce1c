/*
 * Declares the view, presenter and router roles of the email screen: the presenter takes the send
 * request, and the view is told when it succeeds.
 */
package com.brilatix.modules.communityforumemail.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.weltelin.WelteLinEmailBodyEntity

interface WelteLinEmailContract {
    interface View : BaseView {
        fun onEmailHasBeenSent()
    }

    interface Presenter : BasePresenter {
        /**
         * postUuid may be null; the presenter passes it on unchanged.
         */
        fun handleSendEmailClick(
            email: WelteLinEmailBodyEntity,
            postUuid: String?
        )
    }

    interface Router : BaseRouter
}
