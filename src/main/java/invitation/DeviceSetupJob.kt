/*
 * Runs the device-setup request and feeds each emitted response to a nested collector, which
 * stores the response id as the credential id, submits the invitation code on the main dispatcher
 * and then logs the response fields. The job and collector share the same manager, nullable view
 * and mutable cards list. Any Throwable from the flow or its collector lands in execute's catch
 * block, which logs it and, on main, shows an error dialog, re-enables the activate-card button
 * and sends an event.
 */
package invitation

import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.data.macmanager.manager.HidManager
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceSetupResponseEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DeviceSetupJob(
    private val hidManager: HidManager,
    private val view: MobileAccessParentContract.View?,
    private val cards: MutableList<CardEntity>,
) {
    suspend fun execute(scope: CoroutineScope) {
        try {
            // Collecting suspends until the setup flow completes or throws, so execute returns
            // only after the collector's emit has returned for every response.
            hidManager.mobileAccessRepository.deviceSetup()
                .collect(
                    DeviceSetupCollector(hidManager, view, cards, scope)
                )
        } catch (e: Throwable) {
            Timber.e(e, "unable to setup device")
            scope.coInMain(hidManager.defaultDispatchersProvider.main) {
                // When the view is null these UI calls are skipped, but the event below is still
                // sent.
                view?.showDialogErrorOnGetCardsStatus(hidManager.contactUsFlowListener)
                view?.setActivateCardButtonEnabled(true)
                // The message is nullable, and toString turns a null message into the text "null".
                hidManager.sendEvent(e.message.toString(), e)
            }
        }
    }

    /**
     * Carries the job's scope so that each response can start its main-dispatcher work from it.
     */
    private class DeviceSetupCollector(
        private val hidManager: HidManager,
        private val view: MobileAccessParentContract.View?,
        private val cards: MutableList<CardEntity>,
        private val scope: CoroutineScope
    ) : FlowCollector<DeviceSetupResponseEntity> {

        override suspend fun emit(value: DeviceSetupResponseEntity) {
            logSetupResponse(value)
        }

        // Submits the invitation code on the main dispatcher, then logs the setup response
        private suspend fun logSetupResponse(response: DeviceSetupResponseEntity) {
            scope.coInMain(hidManager.defaultDispatchersProvider.main) {
                hidManager.setupRequest.credentialId = response.id
                hidManager.submitInvitationCode(response.invitationCode, view, cards)
            }

            hidManager.sendHidLog(
                "device setup api /device-setups",
                mapOf(
                    "id" to response.id.toString(),
                    "invitationCode" to response.invitationCode.toString(),
                    "status" to response.status.toString(),
                    "createdDate" to response.createdDate.toString(),
                    "expirationDate" to response.expirationDate.toString(),
                    "credentialId" to response.credential?.id.toString(),
                    "partNumber" to response.credential?.partNumber.toString(),
                    "partNumberFriendlyName" to response.credential?.partNumberFriendlyName.toString(),
                    "cardNumber" to response.credential?.cardNumber.toString(),
                    "credentialStatus" to response.credential?.status.toString(),
                    "credentialType" to response.credential?.credentialType.toString(),
                    "isSuspend" to response.credential?.isSuspend.toString(),
                )
            )
        }
    }
}
