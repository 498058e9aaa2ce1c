/*
 * Top-level helpers for a mobile-access feature: reading stored values from SharedPreferences,
 * checking Bluetooth and NFC state, reading MACResponse values from the reader SDK, opening system
 * settings screens, and sending local-logger and tracking events. Several functions share the
 * "Building" preference key. getBuildingId writes it from a coroutine, and the logging helpers
 * read it back. sendLocalLoggerServicesEvent and sendOpenDoorEvent read the key right after
 * calling getBuildingId, which returns Unit and gives them nothing to wait on, so the logged
 * building may be an earlier stored value or empty.
 */
package com.brilatix.mobileaccess.utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.nfc.NfcAdapter
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.microsoft.appcenter.utils.HandlerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import timber.log.Timber
import java.util.Date

/**
 * A missing APP_NAME yields "". toString turns the nullable getString result into a non-null
 * String.
 */
fun getAppName(sharedPreferences: SharedPreferences): String =
    sharedPreferences.getString("APP_NAME", "").toString()

/**
 * Resolves the default building UUID inside a flow, then switches to the repository's card-status
 * flow for that UUID. flatMapConcat collects each inner flow fully before taking the next upstream
 * value.
 */
suspend fun getBuildingCardStatus(
    defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    mobileAccessRepository: MobileAccessRepository
): Flow<CardStatusResponseEntity> =
        emitFlow {
            defaultBuildingUuidProvider.getDefaultBuildingUuid().toString()
        }.flatMapConcat { buildingUuid ->
            mobileAccessRepository.getCardStatus(buildingUuid)
        }

fun getBuildingId(
    defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    sharedPreferences: SharedPreferences,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) {
    // The work runs on the io dispatcher in the given scope, and the caller receives no result or
    // completion signal.
    coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
        try {
            val buildingUuid = defaultBuildingUuidProvider.getDefaultBuildingUuid().toString()
            sharedPreferences.edit().putString("Building", buildingUuid).apply()
        } catch (error: Throwable) {
            Timber.e(error, "unable to setup device")
        }
    }
}

/**
 * Returns false when getDefaultAdapter returns null, as on a device without Bluetooth, and also
 * when the adapter is off.
 */
fun isBluetoothEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false

/**
 * This is a substring test, so any stored value containing "true", such as "true" or "istrue",
 * counts. A missing key gives "", which yields false.
 */
fun isCfConcierge(sharedPreferences: SharedPreferences) = sharedPreferences.getString("cf-concierge-uuid", "").toString().contains("true")

/**
 * The == true comparison maps a null adapter, meaning no NFC hardware, to false.
 */
fun isNfcEnabled(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true

/**
 * Counts as set up either on a status reply or on the specific Bluetooth-not-enabled fatal error.
 * A reader that fails only because Bluetooth is off is therefore still treated as set up.
 */
fun isReaderSetup(macResponse: MACResponse): Boolean = isSdkStatus(macResponse) || isSdkBleError(macResponse)

/**
 * Matches the exact error text, so any other wording of the message returns false.
 */
fun isSdkBleError(macResponse: MACResponse): Boolean =
        macResponse.type == MACResponseType.FATAL_ERROR && macResponse.params.second == "Bluetooth not enabled"

fun isSdkStatus(macResponse: MACResponse): Boolean =
    macResponse.type == MACResponseType.IS_SETUP && macResponse.params.first == "status"

/**
 * Only a String second param is read. String.toBoolean returns true only for "true", ignoring
 * case. Any other type, a null value or any other text gives false.
 */
fun macResponseParam(macResponse: MACResponse): Boolean = (macResponse.params.second as? String)?.toBoolean() ?: false

fun runOnUiThread(callback: () -> Unit) {
    HandlerUtils.runOnUiThread { callback() }
}

fun sendLocalLoggerEvent(
    localLoggerListener: LocalLoggerListener,
    sharedPreferences: SharedPreferences,
    sdkName: String,
    message: String,
    bleStatus: Boolean,
    error: Throwable? = null,
    eventType: TrackEventType? = null,
    properties: Map<String, Any>? = null,
    sendHelix: Boolean = false
) {
    // Uses whatever building was last saved under "Building", or "" if none was saved.
    val defaultBuilding = sharedPreferences.getString("Building", "").toString()
    localLoggerListener.log(
        LocalLoggerDataEntity(
        sdkName, message, defaultBuilding, bleStatus, Date(), error, properties, eventType), sendHelix
    )
}

fun sendLocalLoggerServicesEvent(
    serviceStatus: Boolean,
    message: String,
    defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    sharedPreferences: SharedPreferences,
    localLogger: LocalLoggerListener,
    eventType: TrackEventType?,
    sendHelix: Boolean = false,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) {
    getBuildingId(defaultBuildingUuidProvider, sharedPreferences, defaultCoroutinesScope, defaultDispatchersProvider)
    val building = sharedPreferences.getString("Building", "").orEmpty()

    // The sdk name is the event type's displayName, or "" when eventType is null. The properties
    // map uses the message itself as a key, e.g. "Bluetooth" to true.
    localLogger.log(
        LocalLoggerDataEntity(
            eventType?.displayName.orEmpty(),
            message,
            building,
            serviceStatus,
            Date(),
            null,
            mapOf(
                message to serviceStatus,
                "Building" to building
            ),
            eventType
        ),
        sendHelix
    )
}

fun sendOpenDoorEvent(
    bleStatus: Boolean,
    readerStatus: String,
    defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    sharedPreferences: SharedPreferences,
    localLogger: LocalLoggerListener,
    eventType: TrackEventType?,
    sendHelix: Boolean = false,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) {
    getBuildingId(defaultBuildingUuidProvider, sharedPreferences, defaultCoroutinesScope, defaultDispatchersProvider)
    val building = sharedPreferences.getString("Building", "").orEmpty()

    // The message is left empty, and the details go in the properties map. The bleStatus value is
    // both the status flag and the "Bluetooth" entry.
    localLogger.log(
        LocalLoggerDataEntity(
            eventType?.displayName.orEmpty(),
            "",
            building,
            bleStatus,
            Date(),
            null,
            mapOf(
                "Bluetooth" to bleStatus,
                "Building" to building,
                "Reader status" to readerStatus
            ),
            eventType
        ),
        sendHelix
    )
}

fun showDialogEnableBluetooth(fragment: Fragment) {
    // Opens the system Bluetooth settings screen through the fragment's startActivity.
    fragment.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
}

fun showDialogEnableNfc(fragment: Fragment) {
    // Opens the system NFC settings screen in the same way.
    fragment.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
}

/**
 * Sends a screen-impression tracking event that sets only the screen, on the io dispatcher in the
 * given scope. No result or error comes back to the caller.
 */
fun TrackRepositoryV2.trackCardStatus(
    screen: TrackScreensV2,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) {
  coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
    sendHelixEventV2(
      TrackEntityV2(
        type = TrackTypeEntityV2.TYPE_IMPRESSION,
        eventType = TrackEventTypeEntityV2.SCREEN_IMPRESSION,
        properties = TrackEntityPropertiesV2(
          screen = screen
        )
      )
    )
  }
}
