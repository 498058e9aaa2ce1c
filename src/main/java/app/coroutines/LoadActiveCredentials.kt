/*
 * Asks the MAC manager for active credentials only when the card status response has data whose
 * state is ACTIVE.
 */
package app.coroutines

import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.modules.home.presenter.HomePresenter

suspend fun loadActiveCredentials(cardStatusResponseEntity: CardStatusResponseEntity, presenter: HomePresenter) = with(presenter) {
    // Null data means nothing is requested.
    cardStatusResponseEntity.dataEntity?.let {
        if (it.state == CardStatus.ACTIVE) {
            macManager.getActiveCredentials()
        }
    }
}
