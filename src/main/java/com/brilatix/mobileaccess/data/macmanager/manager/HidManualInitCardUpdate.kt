/*
 * Chooses the screen for the manually initiated HID flow from a credential response list. An
 * active credential keyed by card number shows card info, saves ACTIVE and tracks one fixed
 * screen. Otherwise a per-building invitation-code flag decides the outcome. If it is set, the
 * generating screen is shown, PENDING is saved and a local log event is sent. If not, the user
 * gets onboarding followed by a permission check.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.sendLocalLoggerEvent
import com.brilatix.mobileaccess.entities.mobileaccess.CardList
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract

class HidManualInitCardUpdate(
    private val responses: List<MACResponse>,
    private val manager: HidManager,
    private val view: MobileAccessParentContract.View?,
    private val cards: MutableList<CardEntity>,
) {

    fun update() {
        // The cast is unchecked: each response's second param is assumed to be a CardEntity.
        @Suppress("UNCHECKED_CAST")
        val credentials = responses.map { it.params.second } as List<CardEntity>
        // The emptiness check keeps first() from running on an empty list.
        if (credentials.isNotEmpty() && responses.first().type == MACResponseType.ACTIVE_CREDENTIALS && responses.first().params.first == "cardNumber") {
            manager.cardInfoShown = true
            view?.showCardInfoScreen(credentials)
            manager.saveState(
                status = CardStatus.ACTIVE.toString(),
                cardList = CardList(credentials),
            )
            manager.trackCardStatus(
                trackRepository = manager.trackRepository,
                screenName = TrackScreensV2.HID_MANUAL_INIT_CARD_VIEW
            )
        } else {
            // The invitation code flag is stored per building
            if (manager.sharedPreferences.getBoolean(manager.sharedPreferences.getString("Building", "") + "_INVITATION_CODE_ADDED", false)) {
                // Reached only when the flag key for the current building is true, e.g.
                // "B1_INVITATION_CODE_ADDED" when Building is "B1".
                view?.showGeneratingCardScreen(cards)
                manager.saveState(
                    status = CardStatus.PENDING.toString(),
                    cardList = CardList(emptyList()),
                )
                manager.trackCardStatus(
                    trackRepository = manager.trackRepository,
                    screenName = TrackScreensV2.HID_MANUAL_INIT_GENERATING_CARD_VIEW
                )
                // The log event records the SDK implementation name and the current Bluetooth
                // state.
                sendLocalLoggerEvent(
                    localLoggerListener = manager.localLoggerListener,
                    sharedPreferences = manager.sharedPreferences,
                    sdkName = manager.macManager.macImplementation().implementation,
                    message = "INVITATION_CODE_ADDED",
                    bleStatus = isBluetoothEnabled()
                )
            } else {
                // With no invitation code for this building the user goes back to onboarding, and
                // no state is saved or tracked.
                view?.showOnBoardingScreen()
                view?.checkSelfPermission()
            }
        }
    }
}
