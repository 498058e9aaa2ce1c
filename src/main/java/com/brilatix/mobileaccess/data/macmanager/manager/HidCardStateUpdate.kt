/*
 * Turns an HID credential response list into the screen shown, the saved card state and a tracking
 * event. An active credential keyed by card number shows card info and saves ACTIVE. Anything else
 * shows the generating screen and saves PENDING with no cards. In both branches a stored flow
 * preference picks which screen is tracked.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.mobileaccess.entities.mobileaccess.CardList
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract

class HidCardStateUpdate(
    private val responses: List<MACResponse>,
    private val manager: HidManager,
    private val view: MobileAccessParentContract.View?,
    private val cards: MutableList<CardEntity>,
) {

    fun update() {
        // The cast is unchecked: every response's second param is assumed to be a CardEntity, and
        // a mismatch only shows up when an element is used.
        @Suppress("UNCHECKED_CAST")
        val credentials = responses.map { it.params.second } as List<CardEntity>
        // The emptiness test guards first(). Only the first response's type and key decide the
        // branch.
        if (credentials.isNotEmpty() && responses.first().type == MACResponseType.ACTIVE_CREDENTIALS && responses.first().params.first == "cardNumber") {
            manager.cardInfoShown = true
            view?.showCardInfoScreen(credentials)
            manager.saveState(
                status = CardStatus.ACTIVE.toString(),
                cardList = CardList(credentials),
            )
            // There is no else branch, so any other stored value or a missing key skips tracking
            // while the screen and state still update.
            when (manager.sharedPreferences.getString("ACSInitiatedFlow", "")) {
                "ACS_INITIATED" -> manager.trackCardStatus(
                    trackRepository = manager.trackRepository,
                    screenName = TrackScreensV2.HID_ACS_INIT_CARD_VIEW
                )

                "USER_INITIATED" -> manager.trackCardStatus(
                    trackRepository = manager.trackRepository,
                    screenName = TrackScreensV2.HID_USER_INIT_CARD_VIEW
                )
            }

        } else {
            // Shows the caller's cards while the saved state holds none.
            view?.showGeneratingCardScreen(cards)
            manager.saveState(
                status = CardStatus.PENDING.toString(),
                cardList = CardList(emptyList()),
            )
            when (manager.sharedPreferences.getString("ACSInitiatedFlow", "")) {
                "ACS_INITIATED" -> manager.trackCardStatus(
                    trackRepository = manager.trackRepository,
                    screenName = TrackScreensV2.HID_ACS_INIT_GENERATING_CARD_VIEW
                )

                "USER_INITIATED" -> manager.trackCardStatus(
                    trackRepository = manager.trackRepository,
                    screenName = TrackScreensV2.HID_USER_INIT_GENERATING_CARD_VIEW
                )
            }
        }
    }
}
