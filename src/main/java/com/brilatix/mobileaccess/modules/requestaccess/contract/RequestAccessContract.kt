/*
 * Contracts for the request-access screen: the presenter enables or shows the request button, sets
 * the no-credentials text, and shows a bottom sheet or toast through View, with Presenter handling
 * the button actions.
 */
package com.brilatix.mobileaccess.modules.requestaccess.contract

import android.text.Spanned

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface RequestAccessContract {
    interface View : BaseView {
        /**
         * The presenter passes true only after the disable window since the last stored request
         * time has expired.
         */
        fun setRequestAccessButtonEnabled(isEnabled: Boolean)
        fun showNoCredentialsText(noCredentialsMessage: Spanned)
        fun showRequestAccessButton(isRequestAccessButton: Boolean)
        fun showDialogBottomSheet()
        fun showToast(toastMessage: String?)
    }

    interface Router : BaseRouter

    interface Presenter : BasePresenter {
        fun requestMobileAccess()
        fun updateRequestAccessButton()
    }
}
