/*
 * Picks the next step after a MAC response: onboarding and a permission check when the card screen
 * is hidden, macResponseParam is false and no HID state is saved; otherwise a manual flow is
 * completed or card status is loaded.
 */
package com.brilatix.mobileaccess.modules.parent.presenter

import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.utils.macResponseParam

suspend fun MobileAccessParentPresenter.showOnboardingOrLoadCardStatus(response: MACResponse) {
    if (!CardFragment.cardScreenIsDisplayed && !macResponseParam(response) && !hidManager.isStateSaved()) {
        // Without a connection, onboarding still shows for OPENPATH; for other implementations
        // nothing happens.
        if (macManager.macImplementation() == MacImplementation.OPENPATH || context.hasConnection()) {
            view?.showOnBoardingScreen()
            view?.checkSelfPermission()
        }
    }
    else {
        if (sharedPreferences.getString("ACSInitiatedFlow", "") == "MANUAL_INITIATED") {
            hidManualFlowComplete()
        }
        else {
            getCardStatus()
        }
    }
}
