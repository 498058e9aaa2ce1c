/*
 * Defines the interfaces for the Dallanex card screen's router, presenter and view. The presenter
 * takes user actions: unlocking a door, unlocking remotely by card id and designator, and
 * unregistering the reader. The view receives what follows from those actions, such as reader and
 * remote card lists, the empty-reader state, permission and Bluetooth prompts, the location banner
 * and toast messages.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.entities.mobileaccess.PermissionEntity
import com.dallanex.kastlecontroller.DallanexReaderModel

interface DallanexCardContract {
    interface Router : BaseRouter
    interface Presenter : BasePresenter {
        fun unregisterReader()
        fun unlockDoor()
        fun remoteUnlockDoor(cardId: Int, cardDesignator: String)
    }

    interface View : BaseView {
        fun setCardInfo(dallanexReaderModelList: ArrayList<DallanexReaderModel>?, startTimer: Boolean)
        fun setRemoteCardList(remoteReaders: List<CardEntity>?)
        fun showNoReaderView(isNoReader: Boolean)

        fun showBluetoothEnableDialog()
        fun showLocationBanner(show: Boolean)
        fun showPermissionsView(isPermissionsDenied: Boolean, permissions: List<PermissionEntity>?)

        fun checkSelfPermission()
        fun checkLocationPermission()

        fun showToast(message: String)
    }
}
