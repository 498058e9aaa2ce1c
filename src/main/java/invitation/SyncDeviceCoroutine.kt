/*
 * Syncs the device through macManager and, for each emitted response, reloads the active
 * credentials and logs an event naming the current implementation. Any throwable is logged and
 * passed to sendEvent.
 */
package invitation

import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.utils.sendLocalLoggerEventProps
import com.brilatix.mobileaccess.data.macmanager.manager.HidManager
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import timber.log.Timber

suspend fun HidManager.syncDevice(mView: MobileAccessParentContract.View?, cards: MutableList<CardEntity>) {
    try {
        // Suspends the caller until the sync flow completes or throws.
        macManager.syncDevice()
                .collect { macResponse ->
                    getActiveCredentials(mView, cards)
                    sendLocalLoggerEventProps(localLoggerListener, sharedPreferences,
                            "HID Origo", macManager.macImplementation().implementation, null)
                }
    } catch (throwable: Throwable) {
        Timber.e(throwable, "Unable to sync device")
        sendEvent(throwable.message.toString(), throwable)
    }
}
