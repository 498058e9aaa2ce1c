/*
 * Defines the three roles of the settings screen. The presenter takes user actions, the router
 * opens other screens, dialogs and web pages, and the view shows header data and prompts. Clearing
 * the cache and deleting the account each run in two stages. A click handler receives the dialog's
 * message, button texts and listener, which match `Router.openConfirmationModal`. The matching
 * `...Confirmed` handler then runs once the user accepts.
 */
package com.brilatix.modules.settings.contract

import android.content.Intent
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1

interface SettingsContract {
    interface View : BaseView {
        fun setHeaderVersion(version: String)
        fun setHeaderFarm(farmText: String)
        fun setFarmSelectedVisible(isVisible: Boolean)
        fun setSelectedLanguage(language: Language)
        fun showAccountDeletedConfirmationModal()
        fun showClearCacheConfirmationModal()
        /**
         * The view receives a ready-built intent, so building the mail stays outside the view.
         */
        fun sendMailToSupport(intent: Intent)
    }

    interface Presenter : BasePresenter {
        fun handleTermsClick()
        fun handlePrivacyPolicyClick()
        fun handleRequestYourDataClick(url: String, title: String)
        fun handleUpdatePasswordClick()
        /**
         * The texts and listener are meant to be passed through to `Router.openConfirmationModal`,
         * which sets the listener on the bottom sheet before showing it.
         */
        fun handleClearCacheClick(message: String, positiveText: String, negativeText: String,
                                  listener: ConfirmationBottomSheetV1.ConfirmationBottomSheetListener)
        fun handleClearCacheConfirmed()
        fun handleDeleteAccountClick(message: String, positiveText: String, negativeText: String,
                                     listener: ConfirmationBottomSheetV1.ConfirmationBottomSheetListener)
        fun handleSelectLanguageClick()
        fun handleLogoutClick()
        fun handleOpenSourceAttributionsClick()
        fun handleDeleteAccountConfirmed()
        fun handleAccountDeletedConfirmed()
    }

    interface Router : BaseRouter {
        fun openTermsService(url: String, title: String)
        fun openPrivacyPolicy(url: String, title: String)
        fun openUpdatePassword()
        fun openSelectLanguage()
        fun openConfirmationModal(message: String, positiveText: String, negativeText: String,
                                  listener: ConfirmationBottomSheetV1.ConfirmationBottomSheetListener)
        fun openOssLicenses()
        fun openRequestYourData(url: String, title: String)
        fun openAuthorization()
        fun openDeleteAccountWebPage(url: String, title: String)
        /**
         * Title defaults to null, and `SettingsRouter` passes it unchanged to the Salesforce
         * listener.
         */
        fun goToSalesforceMiniapp(url: String, title: String? = null)
    }
}
