/*
 * Declares the view, presenter and router roles for the privacy and security screen. The presenter
 * takes click events, and for clearing the cache and deleting the account it has separate
 * confirmed handlers. The router opens other screens and the confirmation sheet.
 */
package com.brilatix.modules.privacysecurity.contract

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2

interface PrivacySecurityContract {

    /**
     * Adds nothing to BaseView, so the screen has no view-specific callbacks.
     */
    interface View : BaseView

    interface Presenter : BasePresenter {
        fun handleRequestMyDataClick()
        fun handleUpdatePasswordClick()
        fun handleDeleteMyAccountClick()
        fun handleClearCacheClick()
        fun handleClearCacheConfirmed()
        fun handleDeleteAccountConfirmed()
    }

    interface Router : BaseRouter {
        fun openRequestYourData(url: String, title: String)
        fun openUpdatePassword()
        fun openAuthorization()
        /**
         * Shows a confirmation bottom sheet and reports the user's choice to [listener].
         */
        fun openConfirmationModal(
            title: String,
            message: String,
            positiveText: String,
            negativeText: String,
            @ColorInt positiveButtonColor: Int,
            @DrawableRes iconResId: Int,
            listener: ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener,
        )
    }
}
