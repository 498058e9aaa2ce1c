/*
 * Routes a MAC response either to a Bluetooth error prompt or to the SDK flow of the manager that
 * matches the active MAC implementation.
 */
package com.brilatix.mobileaccess.modules.parent.presenter

import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.MACResponse

suspend fun MobileAccessParentPresenter.showBleErrorOrStartSdkFlow(response: MACResponse) {
    if (isHidBleError(response)) {
        view?.showDialogErrorEnableBluetoothMessage()
        view?.setActivateCardButtonEnabled(true)
        sendServicesEvents(false, "Bluetooth")
    }
    else {
        // Any implementation other than OPENPATH falls through to the HID manager.
        if (macManager.macImplementation() == MacImplementation.OPENPATH) {
            openpathManager.sdkFlow(view, getGeneratingCards())
        }
        else {
            hidManager.sdkFlow(view, getGeneratingCards())
        }
    }
}
