/*
 * Declares the card screen's MVP contract: the router, presenter and view that the card screen
 * wires together. The presenter takes user actions and lifecycle calls such as onResume and
 * openDoor, and sends results back through the View's setters, dialogs and banners. The Router
 * adds nothing beyond BaseRouter.
 */
package com.brilatix.mobileaccess.modules.card.contract

import androidx.fragment.app.FragmentActivity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity

interface CardContract {
    interface Router : BaseRouter

    interface Presenter : BasePresenter {
        fun setListAdapter()
        fun checkBluetooth()
        fun sendMailToSupport(currentActivity: FragmentActivity)
        /**
         * cardNumber has a default, so callers may pass only the card id.
         */
        fun openDoor(cardId: String, cardNumber: String = "")
        fun isLocationEnabled(): Boolean
        fun isOpenpath(): Boolean
        fun shouldStopScanning()
        fun onResume()
        fun handleActiveCredentials()
    }

    interface View : BaseView {
        /**
         * Nullable, so each use needs a null check.
         */
        val currentActivity: FragmentActivity?
        fun handleCardState()
        fun setCardList(cardList: List<CardEntity>)
        fun setListAdapter(provider: String)
        fun setContactUsButtonVisible(visible: Boolean)
        fun showDialogErrorEnableBluetoothMessage()
        fun showDialogEnableLocationMessage(visible: Boolean)
        fun onCardActionDone(cardId: String)
        /**
         * state is nullable; ActiveCredentialsUpdater only ever passes READY or GENERATING.
         */
        fun setCardState(state: CardState?)
        fun requestWritePermissions(writePermissionCallback: () -> Unit)
        fun showMoveCloseMessage(cardId: String, showToast: Boolean)
        fun showPermissionsView(permissions: List<PermissionEntity>?)
        fun updateLocationBannerVisibility(show: Boolean)
    }
}
