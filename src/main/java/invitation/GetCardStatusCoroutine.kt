package invitation

import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.data.macmanager.manager.HidManager
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract

/**
 * The HID flow's default path: asks the back end for the building's card status, which then syncs
 * the device, shows the generating screen or sends the user to onboarding.
 */
class GetCardStatusCoroutine(
    private val hidManager: HidManager,
    private val view: MobileAccessParentContract.View?,
    private val cards: MutableList<CardEntity>,
) {

    operator fun invoke() {
        hidManager.getCardStatus(view, cards)
    }
}
