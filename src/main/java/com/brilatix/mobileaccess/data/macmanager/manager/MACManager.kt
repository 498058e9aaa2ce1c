/*
 * Routes every MACInterface call to one of three door-access controllers (HID, Openpath or STID),
 * chosen by the string stored under the macImplementation preference key. The choice is read again
 * on each delegated call, so setImplementation redirects all later calls without rebuilding the
 * manager. Each controller is created lazily the first time it is selected and kept afterwards. A
 * stored value that matches none of the three implementation strings selects HID.
 */
package com.brilatix.mobileaccess.data.macmanager.manager

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.fragment.app.FragmentActivity

import com.selbevia.hidcontroller.hid.HidController
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.MACResponse
import com.norvevik.openpathcontroller.OPItemsCache
import com.norvevik.openpathcontroller.OpenpathController
import com.ixtarex.stidcontroller.StidController
import com.ixtarex.stidcontroller.services.StidRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class MACManager @Inject constructor(
    private val context: Context,
    private val application: Application,
    private val sharedPreferences: SharedPreferences,
    private val stidRepository: StidRepository,
    private val localLoggerListener: LocalLoggerListener,
    private val itemsCache: OPItemsCache,
    private val trackRepositoryV2: TrackRepositoryV2,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider,
) : MACInterface {

    /**
     * Only the HID controller receives the tracking repository.
     */
    private val hidController: HidController by lazy {
        HidController(
            context,
            sharedPreferences,
            localLoggerListener,
            trackRepositoryV2,
            defaultCoroutinesScope,
            defaultDispatchersProvider,
        )
    }

    /**
     * Takes the Application and the Openpath item cache, and no coroutine scope.
     */
    private val openpathController: OpenpathController by lazy {
        OpenpathController(application, context, sharedPreferences, localLoggerListener, itemsCache)
    }

    private val stidController: StidController by lazy {
        StidController(
            context,
            sharedPreferences,
            stidRepository,
            localLoggerListener,
            defaultCoroutinesScope,
            defaultDispatchersProvider,
        )
    }

    /**
     * Uses the same matching rules as resolveImplementation, so both must change together;
     * otherwise the reported implementation and the controller actually called would differ.
     */
    fun macImplementation(): MacImplementation {
        return when (sharedPreferences.getString("macImplementation", "")) {
            MacImplementation.HID.implementation -> MacImplementation.HID
            MacImplementation.OPENPATH.implementation -> MacImplementation.OPENPATH
            MacImplementation.STID.implementation -> MacImplementation.STID
            else -> MacImplementation.HID
        }
    }

    /**
     * Reads the preference on every call without caching it. Returning a lazy property constructs
     * only the selected controller.
     */
    fun resolveImplementation(): MACInterface {
        return when (sharedPreferences.getString("macImplementation", "")) {
            MacImplementation.HID.implementation -> hidController
            MacImplementation.OPENPATH.implementation -> openpathController
            MacImplementation.STID.implementation -> stidController
            else -> hidController
        }
    }

    override suspend fun clearActiveCredentials() = resolveImplementation().clearActiveCredentials()

    override suspend fun clearUser() = resolveImplementation().clearUser()

    override suspend fun generateDeviceSetupCode() =
        resolveImplementation().generateDeviceSetupCode()

    override suspend fun getActiveCredentials() = resolveImplementation().getActiveCredentials()

    override suspend fun getLog(callback: () -> Unit) = resolveImplementation().getLog(callback)

    override fun isHardwareCompatible() = resolveImplementation().isHardwareCompatible()

    override suspend fun isScanning() = resolveImplementation().isScanning()

    override suspend fun isSetup() = resolveImplementation().isSetup()

    override suspend fun markDeviceAsSetup() = resolveImplementation().markDeviceAsSetup()

    /**
     * Only the currently selected controller is notified. Controllers built under an earlier
     * selection are not.
     */
    override fun onDestroy() = resolveImplementation().onDestroy()

    override suspend fun openDoor(doorId: String?) = resolveImplementation().openDoor(doorId)


    override suspend fun setStarted(started: Boolean) = resolveImplementation().setStarted(started)

    /**
     * startScan and stopScanning resolve separately, so changing the implementation between them
     * sends the two calls to different controllers.
     */
    override fun startScan() = resolveImplementation().startScan()

    override fun sendLogs(
        currentActivity: FragmentActivity,
        supportEmail: String,
        subject: String
    ): MACResponse = resolveImplementation().sendLogs(currentActivity, supportEmail, subject)

    override suspend fun startUITakeover() = resolveImplementation().startUITakeover()


    /**
     * Which controller delivers events to macListener depends on the value stored when startup
     * runs.
     */
    override fun startup(
        currentActivity: FragmentActivity?,
        callback: () -> Unit,
        macListener: MACResponseListener,
        askPermissions: Boolean
    ) = resolveImplementation().startup(currentActivity, callback, macListener, askPermissions)

    override fun stopScanning() = resolveImplementation().stopScanning()

    override suspend fun submitSetupCode(invitationCode: String?) =
        resolveImplementation().submitSetupCode(invitationCode)

    override suspend fun syncDevice() = resolveImplementation().syncDevice()

    /**
     * apply() updates the in-memory preferences immediately and writes to disk asynchronously, so
     * the next resolve already sees the new name. The name is not validated.
     */
    fun setImplementation(implementationName: String) =
        sharedPreferences
            .edit()
            .putString("macImplementation", implementationName)
            .apply()
}
