/*
 * Implements MACInterface by answering each call with a fixed MACResponse, without contacting any
 * reader. Each method that returns a response first calls logMockCall, which records an
 * OPENPATH_LOG entry through the injected LocalLoggerListener, and then returns a single value.
 * Suspend methods wrap that value in flowOf, so a collector receives exactly one emission before
 * the flow completes. The scanning and teardown methods do nothing and log nothing.
 */
package com.norvevik.openpathcontroller

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.entities.MACResponse
import com.brilatix.macmanager.entities.MACResponseType
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * OpenpathCardsCache.getEntries keeps only cached items whose type equals this value.
 */
const val ENTRY_TYPE = "entry"

class OpenpathController @Inject constructor(
    application: Application,
    context: Context,
    sharedPreferences: SharedPreferences,
    private val loggerListener: LocalLoggerListener,
    private val itemsCache: OPItemsCache
) : MACInterface {
    /**
     * Always false, whatever the device.
     */
    override fun isHardwareCompatible() = false

    override fun startup(currentActivity: FragmentActivity?, callback: () -> Unit, macListener: MACResponseListener, askPermissions: Boolean): MACResponse {
        logMockCall()
        // Returned synchronously, with nothing appended after "error on init: ". Neither callback
        // nor macListener is invoked.
        return MACResponse(
            MACResponseType.STARTUP_STATUS,
            Pair("start", "error on init: ")
        )
    }

    override suspend fun submitSetupCode(invitationCode: String?): Flow<MACResponse> {
        logMockCall()
        // Many methods reply with the pair ("false", "false"), so only the MACResponseType tells
        // them apart. For example, SETUP_STATUS is used here and also in setStarted and
        // generateDeviceSetupCode.
        return flowOf(MACResponse(MACResponseType.SETUP_STATUS, Pair("false", "false")))
    }

    @SuppressLint("MissingPermission")
    override suspend fun syncDevice(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.SYNC_STATUS, Pair("false", "false")))
    }

    override fun onDestroy() {
        // Not supported yet
    }

    override suspend fun getActiveCredentials(): Flow<List<MACResponse>> {
        logMockCall()
        // A one-element list whose pair reports that no readers were found, marked complete.
        return flowOf(
            listOf(
                MACResponse(
                    MACResponseType.ACTIVE_CREDENTIALS,
                    Pair("Readers not found", "complete")
                )
            )
        )
    }

    override fun startScan() {
        // Not supported yet
    }

    override fun stopScanning() {
        // Not supported yet
    }

    override suspend fun openDoor(doorId: String?): Flow<MACResponse> {
        logMockCall()
        // Answered as READERS_IN_RANGE with false values, and doorId is ignored.
        return flowOf(MACResponse(MACResponseType.READERS_IN_RANGE, Pair("false", "false")))
    }

    override suspend fun isScanning(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.IS_SCANNING, Pair("false", "false")))
    }

    override suspend fun clearActiveCredentials(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.CLEAR_ACTIVE_CREDENTIALS, Pair("false", "false")))
    }

    override suspend fun setStarted(started: Boolean): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.SETUP_STATUS, Pair("false", "false")))
    }

    override suspend fun isSetup(): Flow<MACResponse> {
        logMockCall()
        return flowOf(
            MACResponse(
                MACResponseType.IS_SETUP,
                Pair("status", "Openpath is not initialized")
            )
        )
    }

    override suspend fun getLog(callback: () -> Unit): Flow<MACResponse> {
        logMockCall()
        // getLog, markDeviceAsSetup and startUITakeover all answer with ERROR, and callback here
        // is never invoked.
        return flowOf(MACResponse(MACResponseType.ERROR, Pair("false", "false")))
    }

    override fun sendLogs(currentActivity: FragmentActivity, supportEmail: String, subject: String): MACResponse {
        logMockCall()
        // Unlike most methods here, this returns a MACResponse directly rather than a Flow, and it
        // sends no email.
        return MACResponse(
            MACResponseType.SEND_LOGS,
            Pair("false", "false")
        )
    }

    override suspend fun markDeviceAsSetup(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.ERROR, Pair("false", "false")))
    }

    override suspend fun startUITakeover(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.ERROR, Pair("false", "false")))
    }

    override suspend fun clearUser(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.CLEAR_USER, Pair("false", "false")))
    }

    override suspend fun generateDeviceSetupCode(): Flow<MACResponse> {
        logMockCall()
        return flowOf(MACResponse(MACResponseType.SETUP_STATUS, Pair("false", "false")))
    }

    /**
     * Shared by every response-returning method. Each call builds a new entry timestamped with the
     * current Date.
     */
    private fun logMockCall() {
        val type = TrackEventType.OPENPATH_LOG
        // The metadata map records is_real_sdk as false, and the message text marks the entry as
        // coming from the mock SDK.
        loggerListener.log(
            LocalLoggerDataEntity(
                type.displayName,
                "mock openpath sdk is implemented",
                "",
                false,
                Date(),
                null,
                mapOf("is_real_sdk" to false),
                type
            ),
            false
        )
    }
}
