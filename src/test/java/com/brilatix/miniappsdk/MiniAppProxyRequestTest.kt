package com.brilatix.miniappsdk

import android.content.Context
import android.provider.Settings
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.miniappsdk.builder.MiniAppHostInfoProvider
import com.brilatix.miniappsdk.builder.MiniAppProxyInfoProvider
import com.brilatix.miniappsdk.builder.MiniAppWebIdentifyProvider
import com.brilatix.miniappsdk.data.api.MiniAppProxyManagerImpl
import com.brilatix.miniappsdk.data.api.entities.MiniAppCommand
import com.brilatix.miniappsdk.data.api.entities.Verb
import com.brilatix.miniappsdk.data.api.interceptors.ResponseStatusHeaderInterceptor
import com.brilatix.miniappsdk.di.MiniAppProxyModule
import com.brilatix.miniappsdk.di.ProxyApiServiceInfoProvider
import com.brilatix.miniappsdk.repository.MiniAppProxyRepositoryImpl
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import server.StandInServer

/**
 * A mini-app command goes through the proxy manager, the request builder and the proxy service to
 * the stand-in server's proxy path, which runs it as the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppProxyRequestTest {

    private val server = StandInServer.start(0)
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = server.stop()

    private fun login(): String {
        val body = """{"email":"ada@harbor.test","password":"Harbor#2026"}""".toRequestBody("application/json".toMediaType())
        val response = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/auth/login").post(body).build()).execute()
        return JSONObject(response.body!!.string()).getString("token")
    }

    private fun manager(token: String): MiniAppProxyManager {
        // The proxy's base URL comes from its settings, here the stand-in server.
        val settings = object : ProxyApiServiceInfoProvider {
            override val isDebug = false
            override val baseUrl = server.baseUrl()
            override val interceptors = emptyList<Interceptor>()
            override val moshiAdapters = emptyList<Any>()
        }
        val proxyInfo = object : MiniAppProxyInfoProvider {
            override fun getUser(userCallback: (Map<String, String>) -> Unit) = Unit
            override fun getBuilding(buildingCallback: (Map<String, String>) -> Unit) = Unit
            override fun getProxyInfo(proxyInfoCallback: (Map<String, String>) -> Unit) = proxyInfoCallback(
                mapOf(
                    MiniAppProxyManager.PARAM_USER_ACCESS_TOKEN to token,
                    MiniAppProxyManager.PARAM_USER_UUID to "u-ada",
                    MiniAppProxyManager.PARAM_BUILDING_UUID to "b-harbor",
                    MiniAppProxyManager.PARAM_MINI_APP_NAME to "visitors",
                    MiniAppProxyManager.PARAM_MINI_APP_VERSION to "1.2",
                    MiniAppProxyManager.PARAM_HQO_TRACE_ID to "trace-1"
                )
            )
        }
        val webIdentify = object : MiniAppWebIdentifyProvider {
            override fun getBrand() = ""
            override fun getJWTToken() = ""
            override suspend fun getTheme(): String? = null
            override suspend fun setStorageObject(key: String?, value: String?) = Unit
            override suspend fun getStorageObject(key: String?): String? = null
            override suspend fun init(appUuid: String, initialRoute: String?): String? = null
            override suspend fun getUser(): String? = null
            override suspend fun getBuildings(): String? = null
            override suspend fun getCurrentBuilding(): String? = null
            override suspend fun getPaymentsMethods(): String? = null
            override suspend fun tokenizeCard(cardId: Long, gatewayId: Long): String? = null
        }
        val hostInfo = object : MiniAppHostInfoProvider {
            override suspend fun getHostInfo(): String? = null
        }
        val dispatchers = object : DispatchersProvider {
            override val io = Dispatchers.IO
            override val main = Dispatchers.IO
            override val default = Dispatchers.Default
        }
        return MiniAppProxyManagerImpl(
            MiniAppProxyRepositoryImpl(MiniAppProxyModule.provideApiService(context, settings)),
            proxyInfo, webIdentify, context, hostInfo, CoroutineScope(SupervisorJob()), dispatchers
        )
    }

    private fun perform(manager: MiniAppProxyManager, rurl: String): Pair<Any?, Throwable?> {
        val done = CountDownLatch(1)
        var result: Any? = null
        var error: Throwable? = null
        manager.performRequest(
            MiniAppCommand(verb = Verb.GET, baseUrl = server.baseUrl(), rurl = rurl),
            onComplete = { result = it; done.countDown() },
            onError = { error = it; done.countDown() }
        )
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result to error
    }

    @Test
    fun commandIsRunThroughTheProxyAndAFailedOperationReachesOnError() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val manager = manager(login())

        val (organization, failure) = perform(manager, "api/emergency-comms/v1/BUILDING/b-harbor/config")
        failure?.let { throw AssertionError(it) }
        assertEquals("o-harbor", (organization as Map<*, *>)["uuid"])

        // A building with no configuration: the proxy answers with a failed operation status.
        val (_, error) = perform(manager, "api/emergency-comms/v1/BUILDING/b-unknown/config")
        assertEquals(400, (error as HttpException).code())
    }

    @Test
    fun aSuccessfulResponseWithoutTheOperationStatusHeaderStaysSuccessful() {
        // The login answer carries no HqO-Operation-Status header.
        val client = OkHttpClient.Builder().addInterceptor(ResponseStatusHeaderInterceptor()).build()
        val body = """{"email":"ada@harbor.test","password":"Harbor#2026"}""".toRequestBody("application/json".toMediaType())
        val response = client.newCall(Request.Builder().url(server.baseUrl() + "api/auth/login").post(body).build()).execute()
        assertEquals(200, response.code)
    }
}
