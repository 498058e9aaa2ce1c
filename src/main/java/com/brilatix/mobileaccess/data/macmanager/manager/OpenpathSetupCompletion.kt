/*
 * Marks the device as set up for the default building, then refreshes card status on the main
 * dispatcher and sends a completion log.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class OpenpathSetupCompletion(
    private val manager: OpenpathManager,
    private val view: MobileAccessParentContract.View?,
    private val cards: MutableList<CardEntity>,
) {

    suspend fun submitSetupCode(scope: CoroutineScope) {
        try {
            manager.mobileAccessRepository.markDeviceAsSetup(manager.setupRequest, manager.buildingUuidProvider.getDefaultBuildingUuid().toString())
            // Runs only if markDeviceAsSetup returned without throwing.
            scope.coInMain(manager.dispatchersProvider.main) { manager.getCardStatus(view, cards) }
            manager.run { localLogger.sendOpenpathLog(
                preferences,
                "mark device as setup api /setup-completed",
                mapOf(
                    "complete" to "true"
                )
            ) }
        } catch (e: Throwable) {
            // Any failure is only logged, not rethrown, so the caller cannot tell success from
            // failure.
            Timber.e(e, "Unable to submit setup code")
        }
    }
}
