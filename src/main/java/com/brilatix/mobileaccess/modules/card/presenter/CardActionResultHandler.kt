/*
 * Maps the result of a card action for cardId onto the card screen. Success marks the card done. A
 * move-closer error or any other failure shows the move-closer message, and open-door events are
 * reported through the presenter.
 */
package com.brilatix.mobileaccess.modules.card.presenter

import com.brilatix.macmanager.entities.MACResponse

class CardActionResultHandler(
    private val presenter: CardPresenter,
    private val data: MACResponse,
    private val cardId: String
) {
    fun update() {
        val isOpenDoor = presenter.hasDoorBeenOpened(data)
        when {
            isOpenDoor -> {
                presenter.view?.onCardActionDone(cardId)
                presenter.openDoorEvent(bleStatus = true, response = data)
            }
            presenter.isMoveCloserErrorReceived(data) -> {
                presenter.view?.showMoveCloseMessage(cardId, showToast = true)
                presenter.openDoorEvent(bleStatus = true, response = data)
            }
            else -> {
                // Only this failure reports bleStatus false. Other failures in this branch send no
                // open-door event.
                if (data.params.second == "Bluetooth not enabled") {
                    presenter.openDoorEvent(bleStatus = false, response = data)
                }
                presenter.view?.showMoveCloseMessage(cardId, showToast = true)
            }
        }
    }
}
