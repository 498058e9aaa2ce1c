/*
 * Contract for a client whose operations cover setup, credentials, scanning, syncing, logs and
 * opening doors. startup receives the host activity, a callback and a listener for responses
 * pushed later, and returns a MACResponse at once. Each suspend method returns a flow of
 * MACResponse values. Scanning is started and stopped directly, and onDestroy is available to end
 * use.
 */
package com.brilatix.macmanager.data

import androidx.fragment.app.FragmentActivity
import com.brilatix.macmanager.entities.MACResponse
import kotlinx.coroutines.flow.Flow

interface MACInterface {

    fun isHardwareCompatible(): Boolean
    /**
     * askPermissions defaults to false, and the activity may be null.
     */
    fun startup(
        currentActivity: FragmentActivity?,
        callback: () -> Unit,
        macListener: MACResponseListener,
        askPermissions: Boolean = false,
    ): MACResponse

    suspend fun isScanning(): Flow<MACResponse>
    suspend fun startUITakeover(): Flow<MACResponse>
    suspend fun markDeviceAsSetup(): Flow<MACResponse>
    suspend fun generateDeviceSetupCode(): Flow<MACResponse>
    /**
     * The only method whose flow emits a list of responses rather than a single one.
     */
    suspend fun getActiveCredentials(): Flow<List<MACResponse>>
    suspend fun isSetup(): Flow<MACResponse>
    suspend fun syncDevice(): Flow<MACResponse>
    suspend fun setStarted(started: Boolean): Flow<MACResponse>
    suspend fun openDoor(doorId: String?): Flow<MACResponse>
    suspend fun getLog(callback: () -> Unit): Flow<MACResponse>
    suspend fun submitSetupCode(invitationCode: String?): Flow<MACResponse>
    suspend fun clearUser(): Flow<MACResponse>
    suspend fun clearActiveCredentials(): Flow<MACResponse>

    /**
     * Unlike the flow methods, this returns its response directly and requires a non-null
     * activity.
     */
    fun sendLogs(currentActivity: FragmentActivity, supportEmail: String, subject: String): MACResponse

    fun startScan()
    fun stopScanning()
    fun onDestroy()
}
