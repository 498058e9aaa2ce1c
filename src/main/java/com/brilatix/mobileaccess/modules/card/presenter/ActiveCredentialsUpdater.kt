/*
 * Turns a list of MAC responses into the card screen's state and card list, acting only when the
 * manager's implementation is OPENPATH. It reads the presenter's macManager, its mapping and its
 * view, so the presenter must be set up before update runs.
 */
package com.brilatix.mobileaccess.modules.card.presenter

import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType

class ActiveCredentialsUpdater(
    private val presenter: CardPresenter,
    private val data: List<MACResponse>,
) {
    @Suppress("UNCHECKED_CAST")
    fun update() {
        // Any other implementation leaves the view untouched.
        if (presenter.macManager.macImplementation() == MacImplementation.OPENPATH) {
            val cardList = presenter.mapOpenpathActiveCredentials(data)

            // Only the first response decides the branch. data must hold at least one element,
            // because data[0] throws on an empty list.
            when {
                data[0].type == MACResponseType.ACTIVE_CREDENTIALS
                        && (data[0].params.first == "cardObject" || data[0].params.first == "Readers not found")
                        && cardList.isNotEmpty()
                -> {
                    presenter.view?.setCardState(CardState.READY)
                    // For "Readers not found", the view gets an empty list even though cardList
                    // had entries, and the out-of-range screen is tracked.
                    presenter.view?.setCardList(if (data[0].params.first == "Readers not found") listOf() else cardList as List<CardEntity>)
                    if (data[0].params.first == "Readers not found") presenter.onScreenLoaded(
                        screen = TrackScreensV2.OPENPATH_OUT_OF_RANGE
                    )
                }
                else -> {
                    // A single placeholder card in GENERATING state fills the list while no usable
                    // credentials are mapped.
                    val listOfEmpty = listOf(CardEntity("", "", CardState.GENERATING))
                    presenter.view?.setCardState(CardState.GENERATING)
                    presenter.view?.setCardList(listOfEmpty)
                }
            }
        }
    }
}
