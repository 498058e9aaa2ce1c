/*
 * MACInterface implementation that never reaches real hardware. It reports the device as
 * incompatible and answers every call with a fixed MACResponse whose pair is ("false", "false"),
 * except isSetup. Suspend methods return flowOf with a single value, so a collector receives one
 * response and the flow completes. Every method that answers also writes a log entry through
 * logMockCall. The two scan methods and onDestroy neither answer nor log.
 */
package com.selbevia.hidcontroller.hid

import android.content.Context
import android.content.SharedPreferences

import androidx.fragment.app.FragmentActivity

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class HidController @Inject constructor(
    context: Context,
    sharedPreferences: SharedPreferences,
    private val logger: LocalLoggerListener,
    private val trackRepository: TrackRepositoryV2,
    @DefaultCoroutineScope private val scope: CoroutineScope,
    @DefaultDispatchersProvider private val dispatchers: DispatchersProvider
) : MACInterface {
    /**
     * Returns false on every device, without checking anything.
     */
    override fun isHardwareCompatible(): Boolean = false

    /**
     * The activity, callback, listener and permission flag are all ignored; the callback is never
     * invoked.
     */
    override fun startup(
        currentActivity: FragmentActivity?,
        callback: () -> Unit,
        macListener: MACResponseListener,
        askPermissions: Boolean
    ): MACResponse {
        logMockCall()
        // Unlike most methods, startup answers synchronously with a plain response instead of a
        // flow.
        return MACResponse(
            type = MACResponseType.STARTUP_STATUS, Pair("false", "false")
        )
    }

    /**
     * doorId is ignored; the answer has type READERS_IN_RANGE, not a door result.
     */
    override suspend fun openDoor(doorId: String?): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.READERS_IN_RANGE, Pair("false", "false")
            )
        )
    }

    override suspend fun syncDevice(): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.SYNC_STATUS, Pair("false", "false")
            )
        )
    }

    override suspend fun setStarted(started: Boolean): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.SETUP_STATUS, Pair("false", "false")
            )
        )
    }

    /**
     * The callback is never invoked, and the answer has type ERROR.
     */
    override suspend fun getLog(callback: () -> Unit): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.ERROR, Pair("false", "false")
            )
        )
    }

    /**
     * Does nothing, not even log, since no scan is ever started.
     */
    override fun stopScanning() {
        // no-op
    }

    override fun startScan() {
        // no-op
    }

    override suspend fun isScanning(): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.IS_SCANNING, Pair("false", "false")
            )
        )
    }

    /**
     * isSetup is the only method whose pair key is "status", so a caller that reads the "status"
     * key gets "false".
     */
    override suspend fun isSetup(): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.IS_SETUP, Pair("status", "false")
            )
        )
    }

    /**
     * Answers ERROR, as getLog and markDeviceAsSetup do.
     */
    override suspend fun startUITakeover(): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.ERROR, Pair("false", "false")
            )
        )
    }

    /**
     * Answers SETUP_STATUS, the same type setStarted and submitSetupCode give, so a caller cannot
     * tell these answers apart by type.
     */
    override suspend fun generateDeviceSetupCode(): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.SETUP_STATUS, Pair("false", "false")
            )
        )
    }

    override suspend fun clearActiveCredentials(): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.CLEAR_ACTIVE_CREDENTIALS, Pair("false", "false")
            )
        )
    }

    override suspend fun clearUser(): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.CLEAR_USER, Pair("false", "false")
            )
        )
    }

    /**
     * The single response is wrapped in a list, so the flow emits one list holding one element.
     */
    override suspend fun getActiveCredentials(): Flow<List<MACResponse>> {
        logMockCall()
        return flowOf(
            listOf(
                MACResponse(
                    type = MACResponseType.ACTIVE_CREDENTIALS, Pair("false", "false")
                )
            )
        )
    }

    override suspend fun markDeviceAsSetup(): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.ERROR, Pair("false", "false")
            )
        )
    }

    /**
     * The activity, address and subject are ignored, so nothing is sent even though the answer has
     * type SEND_LOGS.
     */
    override fun sendLogs(
        currentActivity: FragmentActivity,
        supportEmail: String,
        subject: String
    ): MACResponse {
        logMockCall()
        return MACResponse(
            type = MACResponseType.SEND_LOGS, Pair("false", "false")
        )
    }

    /**
     * invitationCode is ignored, and a null code gets the same answer as any other code.
     */
    override suspend fun submitSetupCode(invitationCode: String?): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                type = MACResponseType.SETUP_STATUS, Pair("false", "false")
            )
        )
    }

    /**
     * Nothing to release, since this class opens no connections and starts no scans.
     */
    override fun onDestroy() {
        // no-op
    }

    /**
     * Passes false as the second argument, and properties marks every entry with is_real_sdk =
     * false so these entries can be told apart.
     */
    private fun logMockCall() {
        // The time is taken at each call, so entries record when each call was answered; error
        // stays null because no call fails.
        val entity = LocalLoggerDataEntity(
            sdkName = TrackEventType.HID_LOG.displayName,
            message = "mock hid sdk is implemented",
            buildingUuid = "",
            bleStatus = false,
            time = Date(),
            error = null,
            properties = mapOf("is_real_sdk" to false),
            eventType = TrackEventType.HID_LOG
        )
        logger.log(entity, false)
    }
}
