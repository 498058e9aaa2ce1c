/*
 * Builds a coroutine block that sets the portfolio flag when a stored value contains "true", then
 * collects the user's invitations for the default building and passes each emission to
 * getLastInvitationCode on the main dispatcher. Any throwable is logged through Timber and the
 * local logger, and the activate-card button is then re-enabled.
 */
package invitation

import androidx.core.content.edit
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.data.macmanager.manager.HidManager
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Only the block is returned, so nothing runs until a caller launches it in a scope.
 */
fun HidManager.fetchInvitationCode(mView: MobileAccessParentContract.View?, cards: MutableList<CardEntity>): suspend CoroutineScope.() -> Unit = {
    try {
        if (sharedPreferences.getString("cf-concierge-uuid", "").toString().contains("true")) {
            sharedPreferences.edit {
                putBoolean("IS_CF_PORTFOLIO", true)
            }
        }
        mobileAccessRepository.getUserInvitations(defaultBuildingUuidProvider.getDefaultBuildingUuid()
                .toString())
                .collect { macInvitationResponse ->
                    coInMain(defaultDispatchersProvider.main) {
                        getLastInvitationCode(macInvitationResponse, mView, cards)
                    }
                }
    } catch (throwable: Throwable) {
        Timber.e(throwable, "Unable to get invitation code")
        sendLocalLogger("invitation code api /invitations", throwable, mapOf("error" to throwable.message.toString()))
        coInMain(defaultDispatchersProvider.main) {
            mView?.setActivateCardButtonEnabled(true)
        }
    }

}
