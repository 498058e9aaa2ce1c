/*
 * Asks the presenter's MAC manager for active credentials, but only when the card status entity
 * reports the ACTIVE state.
 */
package card.coroutines

import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter

internal suspend fun fetchActiveCredentials(
    cardStatusResponseEntity: CardStatusResponseEntity,
    presenter: CardPresenter,
) {
    // A null dataEntity makes the left side null, which never equals ACTIVE, so nothing is
    // requested.
    if (cardStatusResponseEntity.dataEntity?.state == CardStatus.ACTIVE) {
        presenter.macManager.getActiveCredentials()
    }
}
