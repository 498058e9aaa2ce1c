package com.brilatix.mobileaccess

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.localization.provider.LocalizedStringsProviderImpl
import com.brilatix.app.di.info.DefaultModuleCustomizationsProviderImpl
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessApiServiceInfoProvider
import com.brilatix.mobileaccess.data.mobileaccess.di.MobileAccessModule
import com.brilatix.mobileaccess.data.mobileaccess.repositories.MobileAccessRepositoryImpl
import com.brilatix.mobileaccess.modules.dallanex.register.contract.DallanexRegisterContract
import com.brilatix.mobileaccess.modules.dallanex.register.presenter.DallanexRegisterPresenter
import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.modules.requestaccess.presenter.RequestAccessPresenter
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract.ZalmeLiaContract
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter.SCMobileAccessPresenter
import com.dallanex.kastlecontroller.DallanexSdk
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
import server.StandInServer
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * The mobile-access screens that do not go through MACManager, driven as their fragments drive
 * them: the presenter bound to the screen's contract view, the repository from MobileAccessModule
 * over the stand-in server. The fragments themselves take their Dagger components from
 * HqoApplication, which joins the build with the start.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessScreensTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs: SharedPreferences = app.getSharedPreferences("mobile-access-test", Context.MODE_PRIVATE)
    private lateinit var server: StandInServer
    private lateinit var repository: MobileAccessRepositoryImpl
    private var building = "b-harbor"

    private val buildingProvider = object : DefaultBuildingUuidProvider {
        override suspend fun getDefaultBuildingUuid() = building
    }
    private val logger = MacTestDoubles.logger
    private val tracking = MacTestDoubles.tracking
    private val dispatchers = MacTestDoubles.dispatchers
    private val scope = CoroutineScope(SupervisorJob())

    /** A contract view that records the calls the presenter makes on it. */
    private class Screen<V>(type: Class<V>) {
        val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
        @Suppress("UNCHECKED_CAST")
        val view: V = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            calls += method.name
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                List::class.java -> emptyList<String>()
                else -> null
            }
        } as V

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
        val service = MobileAccessModule.provideApiService(object : MobileAccessApiServiceInfoProvider {
            override val baseUrl = server.baseUrl()
            override val interceptors = listOf(okhttp3.Interceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            })
            override val moshiAdapters = emptyList<Any>()
            override val isDebug = false
        })
        repository = MobileAccessRepositoryImpl(service)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun requestAccessSendsTheRequestLocksTheButtonAndRefusesABuildingWithoutMobileAccess() {
        fun presenter() = RequestAccessPresenter(repository, buildingProvider, prefs, LocalizedStringsProviderImpl(app),
            app, logger, tracking, scope, dispatchers)

        building = "b-nowhere"
        val refused = Screen(RequestAccessContract.View::class.java)
        presenter().apply { bindView(refused.view) }.requestMobileAccess()
        refused.await("setRequestAccessButtonEnabled")
        refused.await("hideLoading")
        assertFalse("showDialogBottomSheet" in refused.calls)

        building = "b-harbor"
        val screen = Screen(RequestAccessContract.View::class.java)
        val presenter = presenter().apply { bindView(screen.view) }
        presenter.requestMobileAccess()
        screen.await("showDialogBottomSheet")
        // the stored request time keeps the button locked for the next 24 hours
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (prefs.getLong("start_time", 0L) == 0L && System.nanoTime() < end) Thread.sleep(20)
        assertFalse(presenter.isDisableTimeExpired())
    }

    @Test
    fun zalmeLiaLandingStoresTheBuildingTokenAndSendsAnUnknownBuildingToSupport() {
        fun presenter() = SCMobileAccessPresenter(app, prefs, LocalizedStringsProviderImpl(app), buildingProvider,
            repository, DefaultModuleCustomizationsProviderImpl(app), ZalmeLiaSdk(prefs, logger, app), logger,
            tracking, scope, dispatchers)

        val screen = Screen(ZalmeLiaContract.View::class.java)
        presenter().apply { bindView(screen.view) }.getToken(false)
        screen.await("startSdk")
        assertTrue(prefs.getString("swift_connect_token", "")!!.isNotEmpty())

        building = "b-nowhere"
        val unknown = Screen(ZalmeLiaContract.View::class.java)
        presenter().apply { bindView(unknown.view) }.getToken(false)
        unknown.await("showContactSupportView")
        assertFalse("startSdk" in unknown.calls)
    }

    @Test
    fun dallanexRegistrationTellsThatThisDeviceIsNotSupported() {
        val screen = Screen(DallanexRegisterContract.View::class.java)
        val presenter = DallanexRegisterPresenter(app, prefs, DallanexSdk(app), logger, LocalizedStringsProviderImpl(app),
            tracking, scope, dispatchers)
        presenter.bindView(screen.view)
        presenter.onViewCreated()
        assertEquals(listOf("getLocalizationKeys", "setLocalization", "showHardwareNotCompatible"), screen.calls)
    }
}
