package com.ixtarex.stidcontroller

import android.app.Application
import android.app.job.JobScheduler
import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.macmanager.data.MACResponseListener
import com.evrivo.developmentkit.ArcBlue
import com.evrivo.developmentkit.TaptapService
import com.google.gson.internal.AuthListeners
import com.ixtarex.stidcontroller.services.StidRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.openpath.support.BleCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The STID controller over the card SDK's ArcBlue: startup and the onboarding gate of scanning. */
@RunWith(RobolectricTestRunner::class)
class StidControllerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("stid-test", Context.MODE_PRIVATE)

    private fun controller() = StidController(
        app, prefs,
        object : StidRepository {
            override suspend fun getUUIDV3(configName: String?, siteName: String?, accessToken: String?, email: String?) =
                throw AssertionError("not used")
        },
        object : LocalLoggerListener {
            override val logs = mutableListOf<LocalLoggerDataEntity?>()
            override val accessOverviewData = emptyList<LocalLoggerDataEntity>()
            override fun log(locaLoggerData: LocalLoggerDataEntity, sendHelix: Boolean) { logs.add(locaLoggerData) }
            override fun clearLogs() {}
            override fun exportLogs(logType: String) = ""
            override fun isRealSdk(sdk: String) = false
            override val enableEmbrace = false
            override val enableHelix = false
        },
        CoroutineScope(Dispatchers.Unconfined),
        object : DispatchersProvider {
            override val io = Dispatchers.Unconfined
            override val main = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        })

    @Before
    fun reset() {
        ArcBlue.instance = null
        AuthListeners.listeners = null
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @Test
    fun startupCreatesTheSdkOnceOnAnEnabledAdapter() {
        val stid = controller()
        var callbacks = 0
        val listener = MACResponseListener {}
        // Started twice, as a screen coming back does: the SDK instance and its listener stay single.
        repeat(2) {
            val response = stid.startup(null, { callbacks++ }, listener, false)
            assertEquals("complete" to "true", response.params)
        }
        assertEquals(2, callbacks)
        val sdk = ArcBlue.instance
        assertSame(sdk, ArcBlue.getInstance(app))
        assertEquals(1, AuthListeners.listeners.size)
        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertEquals(listOf(11), jobs.map { it.id })
    }

    @Test
    fun theScanServiceStopsWithoutBluetoothPermission() {
        // No Bluetooth permission is granted, so the service registers no adapter receiver.
        val service = Robolectric.buildService(TaptapService::class.java).create()
        service.destroy()
        assertFalse(BleCallbacks.listeners.contains(service.get()))
    }

    @Test
    fun scanningWaitsForTheUsersOnboarding() = runBlocking {
        // The e-mail was stored with capitals; the onboarding flag is kept under its lowercase form.
        prefs.edit().putString("USER_EMAIL_INFO", "Ada@Harbor.test").commit()
        val stid = controller()
        // Without an SDK instance the stored flag alone answers isSetup.
        assertEquals("status" to "false", controller().isSetup().first().params)
        stid.startup(null, {}, MACResponseListener {}, false)
        stid.startScan()
        assertNull(shadowOf(app).nextStartedService)

        prefs.edit().putBoolean("ada@harbor.test_isStidOnboardingCompleted", true).commit()
        assertEquals("status" to "true", controller().isSetup().first().params)
        stid.startScan()
        assertEquals(TaptapService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals("complete" to true, stid.isScanning().first().params)
    }
}
