/*
 * Picks between the Openpath card info and generating screens, then tracks the matching screen
 * name through the manager's repository, scope and dispatchers.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.utils.trackCardStatus

class OpenpathCardStateUpdate(
    private var items: List<Any>,
    private val hasCards: Boolean,
    private val hasCredentials: Boolean,
    private val clearCards: Boolean,
    private val view: MobileAccessParentContract.View?,
    private val manager: OpenpathManager,
    private val cards: List<CardEntity>,
) {

    @Suppress("UNCHECKED_CAST")
    fun update() {
        // Card info needs non-empty items, hasCards, and either hasCredentials or clearCards. For
        // example, items present with hasCards true and both other flags false goes to the
        // generating screen.
        if (items.isNotEmpty() && hasCards && (hasCredentials || clearCards)) {
            if (clearCards) {
                // items is reassigned so that a clear request shows card info with an empty list.
                items = emptyList()
            }
            view?.showCardInfoScreen(items as List<CardEntity>)
            manager.trackRepository.trackCardStatus(
                TrackScreensV2.OPENPATH_CARD_VIEW,
                manager.coroutineScope,
                manager.dispatchersProvider
            )
        } else {
            view?.showGeneratingCardScreen(cards)
            manager.trackRepository.trackCardStatus(
                TrackScreensV2.OPENPATH_GENERATING_CARD_VIEW,
                manager.coroutineScope,
                manager.dispatchersProvider
            )
        }
    }
}
