/*
 * Declares the contract for the mobile access parent screen, split into View, Presenter and Router
 * interfaces. The presenter handles permission results, device setup and invite-code clicks. The
 * view answers with screens, dialogs and button states, and several of those screens take the list
 * of card entities to display. Router adds nothing to BaseRouter.
 */
package com.brilatix.mobileaccess.modules.parent.contract

import androidx.fragment.app.FragmentActivity
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.macmanager.entities.CardEntity

interface MobileAccessParentContract {
    interface View : BaseView {
        fun showOnBoardingScreen()
        /**
         * Nullable, so callers must handle the case where no activity is available.
         */
        val currentActivity: FragmentActivity?
        fun manageInviteCodeButtonVisibility(shouldShow: Boolean)
        fun checkSelfPermission()
        fun showGesinaCard(cardsList: List<CardEntity>)
        fun showGeneratingCardScreen(cardsList: List<CardEntity>)
        fun showCardInfoScreen(cardsList: List<CardEntity>)
        fun showRequestAccessScreen()
        fun showDialogErrorEnableLocationMessage()
        fun allowBle()
        fun showDialogErrorEnableBluetoothMessage()
        fun restartActivity()
        fun showInvitationCodeScreen()
        fun setActivateCardButtonEnabled(isEnabled: Boolean)
        fun showDialogUsingMockSdk()
        /**
         * The listener is handed to the dialog so it can start a contact-us flow.
         */
        fun showDialogErrorOnGetCardsStatus(listener: ContactUsFlowListener)
        fun showHardwareNotCompatible()
    }

    interface Presenter : BasePresenter {
        /**
         * Takes the result of the location permission request that the view starts through
         * checkSelfPermission.
         */
        fun locationPermissionAllowed(isAllowed: Boolean)
        val appName: String
        fun deviceSetup()
        fun isStid(): Boolean
        fun hidManualFlowComplete()
        /**
         * Returns a Boolean, unlike the view method of the same name that takes one.
         */
        fun manageInviteCodeButtonVisibility(): Boolean
        fun checkMobileAccessState()
        fun onBluetoothPermissionAllowed()
        fun onInviteCodeClicked()
    }

    interface Router : BaseRouter
}
