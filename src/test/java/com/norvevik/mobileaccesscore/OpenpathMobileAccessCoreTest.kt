package com.norvevik.mobileaccesscore

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.util.Base64
import androidkeystore.AndroidKeyStoreProvider
import app.openpath.support.ErrorCode
import java.io.File
import java.lang.reflect.Proxy
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The public calls of the core reach the foreground service through its binder. */
@RunWith(RobolectricTestRunner::class)
class OpenpathMobileAccessCoreTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val calls = CopyOnWriteArrayList<Pair<String, Array<Any?>>>()
    private val handler = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(OpenpathMobileAccessCore.OpenpathEventHandler::class.java)
    ) { _, method, args -> calls += method.name to (args ?: arrayOf()); null } as OpenpathMobileAccessCore.OpenpathEventHandler

    private fun bindableService(): OpenpathForegroundService {
        val service = Robolectric.buildService(OpenpathForegroundService::class.java).create().startCommand(0, 1).get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, OpenpathForegroundService::class.java), service.onBind(Intent()))
        return service
    }

    @After
    fun tearDown() = OpenpathMobileAccessCore.getInstance().destroy()

    @Test
    fun initBindsTheServiceAndAnUnlockBeforeTheBindIsAnsweredWithAFailure() {
        val service = bindableService()
        val core = OpenpathMobileAccessCore.getInstance()
        core.init(app, handler)
        assertEquals(OpenpathForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // the binder has not answered yet, so the unlock is refused with status -1 for its request id
        core.unlock("entry", 7, 42, 8000)
        val refused = calls.single { it.first == "onUnlockResponse" }.second[0] as OpenpathRequestResponse
        assertEquals(42, refused.requestId)
        assertEquals(-1, refused.statusCode)

        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(calls.any { it.first == "onInit" })
        assertSame(handler, service.eventHandler)
    }

    @Test
    fun provisionUsesATokenTheHeliumApiNamedInItIssuedAndReportsAnUnknownTokenInvalid() {
        val server = StandInServer.startHttps(0)
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            init(KeyStore.getInstance("PKCS12").apply { File("stubs/server/standin.p12").inputStream().use { load(it, "standin".toCharArray()) } })
        }
        val defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
        AndroidKeyStoreProvider.install()
        try {
            bindableService()
            val core = OpenpathMobileAccessCore.getInstance()
            core.init(app, handler)
            shadowOf(Looper.getMainLooper()).idle()
            fun provision(token: String): OpenpathProvisionResponse {
                calls.clear()
                core.provision("Acme", token)
                val deadline = System.currentTimeMillis() + 20000
                while (calls.none { it.first == "onProvisionResponse" } && System.currentTimeMillis() < deadline) Thread.sleep(50)
                return calls.first { it.first == "onProvisionResponse" }.second[0] as OpenpathProvisionResponse
            }

            val unknown = jwt("""{"userOpal":"user:2","email":"ada@harbor.test","heliumEndpoint":"${server.baseUrl().trimEnd('/')}"}""")
            assertEquals(ErrorCode.TOKEN_VALIDATION_TOKEN_INVALID_ERROR.code(), provision(unknown).error.code)

            val provisioned = provision(server.setupMobileTokenFor("ada@harbor.test"))
            assertNull(provisioned.error)
            assertEquals("ada@harbor.test", provisioned.user.json.getString("email"))
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory)
            server.stop()
        }
    }

    private fun jwt(claims: String): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part("""{"alg":"none"}""") + "." + part(claims) + ".c2ln"
    }
}
