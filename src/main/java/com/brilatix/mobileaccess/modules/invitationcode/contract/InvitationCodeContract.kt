/*
 * Declares the view, presenter and router roles for the invitation-code screen: the presenter
 * takes the submitted code and drives the view's credential dialog, code error and activity
 * lookups.
 */
package com.brilatix.mobileaccess.modules.invitationcode.contract

import androidx.fragment.app.FragmentActivity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface InvitationCodeContract {
    interface View : BaseView {
        fun showCredentialAddedDialog()
        fun isValidationErrorDisplayed(): Boolean?
        fun displayCodeError()
        fun getCurrentActivity(): FragmentActivity?
    }

    interface Presenter : BasePresenter {
        fun handleSubmitButton(invitationCode: String?)
    }

    interface Router : BaseRouter {
    }
}
