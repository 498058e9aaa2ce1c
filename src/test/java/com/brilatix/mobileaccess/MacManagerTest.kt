package com.brilatix.mobileaccess

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.macmanager.repositories.MACRepositoryImpl
import com.brilatix.app.data.macmanager.services.MACApiService
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.macmanager.entities.MACResponseType
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.mobileaccess.data.macmanager.manager.HidManager
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.data.macmanager.manager.OpenpathManager
import com.brilatix.mobileaccess.data.macmanager.stid.di.StidModule
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessApiServiceInfoProvider
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessModule
import com.brilatix.mobileaccess.data.mobileaccess.repositories.MobileAccessRepositoryImpl
import com.brilatix.mobileaccess.entities.mobileaccess.CardList
import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.ixtarex.stidcontroller.StidApiServiceInfoProviderImpl
import com.ixtarex.stidcontroller.StidController
import com.ixtarex.stidcontroller.repositories.StidRepositoryImpl
import com.norvevik.openpathcontroller.OpenpathCardsCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * MACManager as the mobile-access presenters use it: the controller it picks from the server's
 * mobile-access settings (stored by the app's MACRepositoryImpl), and the HID activation that
 * HidManager runs through it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MacManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs: SharedPreferences = app.getSharedPreferences("mac-manager-test", Context.MODE_PRIVATE)
    private lateinit var server: StandInServer
    private lateinit var bearer: Interceptor

    private val logger = MacTestDoubles.logger
    private val tracking = MacTestDoubles.tracking
    private val dispatchers = MacTestDoubles.dispatchers
    private val scope = CoroutineScope(SupervisorJob())

    private fun macManager() = MACManager(
        app, app, prefs, StidRepositoryImpl(StidModule.provideApiService(StidApiServiceInfoProviderImpl(app, prefs))),
        logger, OpenpathCardsCache(prefs), tracking, scope, dispatchers
    )

    /** The parent screen's view, recording the calls made on it. */
    private class Screen {
        val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
        val view = Proxy.newProxyInstance(
            MobileAccessParentContract.View::class.java.classLoader, arrayOf(MobileAccessParentContract.View::class.java)
        ) { _, method, _ ->
            calls += method.name
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as MobileAccessParentContract.View

        fun await(call: String) {
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
            while (call !in calls && System.nanoTime() < end) Thread.sleep(20)
            assertTrue("expected $call in $calls", call in calls)
        }
    }

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        val token = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "api/auth/login")
                .post("""{"email":"ada@harbor.test","password":"Harbor#2026"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { JSONObject(it.body!!.string()).getString("token") }
        bearer = Interceptor { chain -> chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build()) }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theServersSettingsChooseStidWhichStartsOnceBluetoothIsOn() = runBlocking {
        val macRepository = MACRepositoryImpl(app, APIServiceFactory.makeService(server.baseUrl(), listOf(bearer), MACApiService::class.java), prefs)
        assertEquals("stid", macRepository.loadMACImplementation("b-harbor").last().data)

        val macManager = macManager()
        assertEquals(MacImplementation.STID, macManager.macImplementation())
        assertTrue(macManager.resolveImplementation() is StidController)

        // Bluetooth is off: the controller reports an incomplete start and never reaches the card SDK
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        var called = false
        val response = macManager.startup(null, { called = true }, { })
        assertEquals(MACResponseType.STARTUP_STATUS, response.type)
        assertEquals("complete" to "false", response.params)
        assertTrue(called)

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        assertEquals("complete" to "true", macManager.startup(null, { }, { }).params)
    }

    private fun repository() = MobileAccessRepositoryImpl(MobileAccessModule.provideApiService(object : MobileAccessApiServiceInfoProvider {
        override val baseUrl = server.baseUrl()
        override val interceptors = listOf(bearer)
        override val moshiAdapters = emptyList<Any>()
        override val isDebug = false
    }))

    private fun hidManager(repository: MobileAccessRepositoryImpl) = HidManager(
        macManager().apply { setImplementation(MacImplementation.HID.implementation) }, repository,
        object : DefaultBuildingUuidProvider {
            override suspend fun getDefaultBuildingUuid() = "b-harbor"
        }, object : ContactUsFlowListener {
            override fun sendRequest() {}
        }, prefs, logger, tracking, scope, dispatchers
    )

    @Test
    fun hidActivationWaitsForAnInvitationThenActivatesTheCardOnTheServer() = runBlocking {
        val repository = repository()
        prefs.edit().putString("ACSInitiatedFlow", "ACS_INITIATED").apply()
        val hid = hidManager(repository)

        // no invitation has been sent yet: the user is sent to request access
        val early = Screen()
        hid.sdkFlow(early.view, mutableListOf())
        early.await("showRequestAccessScreen")

        repository.deviceSetup().first()
        val screen = Screen()
        hid.sdkFlow(screen.view, mutableListOf())
        // the mock HID SDK holds no card yet, so the card shows as being generated
        screen.await("showGeneratingCardScreen")
        assertFalse("showDialogErrorOnGetCardsStatus" in screen.calls)
        assertEquals(CardStatus.ACTIVE, repository.getCardStatus("b-harbor").first().dataEntity?.state)
    }

    @Test
    fun withTheServerUnreachableTheBuildingsSavedCardsAreShown() {
        prefs.edit().putString("Building", "b-harbor").apply()
        val hid = hidManager(repository())
        hid.saveState(CardStatus.ACTIVE.toString(), CardList(listOf(CardEntity("c-1", "10000001", CardState.READY))))
        server.stop()
        val screen = Screen()
        hid.getCardStatus(screen.view, mutableListOf())
        screen.await("showCardInfoScreen")
    }

    @Test
    fun openpathActivationWithNoReaderInRangeShowsTheCardScreenWithoutCards() = runBlocking {
        val repository = repository()
        val openpath = OpenpathManager(
            macManager().apply { setImplementation(MacImplementation.OPENPATH.implementation) }, repository,
            object : DefaultBuildingUuidProvider {
                override suspend fun getDefaultBuildingUuid() = "b-harbor"
            }, object : ContactUsFlowListener {
                override fun sendRequest() {}
            }, prefs, logger, OpenpathCardsCache(prefs), tracking, scope, dispatchers
        )
        val cards = Collections.synchronizedList(mutableListOf<List<*>>())
        val view = Proxy.newProxyInstance(
            MobileAccessParentContract.View::class.java.classLoader, arrayOf(MobileAccessParentContract.View::class.java)
        ) { _, method, args ->
            if (method.name == "showCardInfoScreen") cards += args[0] as List<*>
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as MobileAccessParentContract.View
        openpath.sdkFlow(view, mutableListOf())
        // the mock Openpath SDK finds no reader in range: the card screen opens with no cards
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (cards.isEmpty() && System.nanoTime() < end) Thread.sleep(20)
        assertEquals(listOf(emptyList<Any>()), cards.toList())
        assertEquals(CardStatus.ACTIVE, repository.getCardStatus("b-harbor").first().dataEntity?.state)
    }
}
