/*
 * Declares the update-password screen's roles: the presenter takes a click carrying the old and
 * new passwords, and the view reports success, a generic error or a reused-password message. The
 * router only navigates back.
 */
package com.brilatix.modules.updatepassword.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.shared.StatusResponseEntity

interface UpdatePasswordContract {

    interface View : BaseView {
        fun onPasswordUpdateSuccess(updatePasswordResponse: StatusResponseEntity)
        fun onPasswordUpdateError()
        fun showNewPasswordAlreadyUsedError(errorText: String)
    }

    interface Presenter : BasePresenter {
        fun handleUpdatePasswordClick(oldPassword: String, newPassword: String)
    }

    interface Router : BaseRouter {
        fun navigateBack()
    }
}
