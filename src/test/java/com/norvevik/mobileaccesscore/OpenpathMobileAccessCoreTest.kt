package com.norvevik.mobileaccesscore

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.util.Base64
import app.openpath.support.ErrorCode
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.lang.reflect.Proxy
import java.math.BigInteger
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
    fun provisionAsksTheHeliumApiNamedInTheTokenAndReportsATokenItCallsInvalid() {
        val paths = CopyOnWriteArrayList<String>()
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(selfSignedContext())
        server.createContext("/") { exchange ->
            paths += exchange.requestMethod + " " + exchange.requestURI.path
            val body = """{"data":{"isValid":false}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val trustAll = SSLContext.getInstance("TLS").apply { init(null, arrayOf(TrustAll), null) }
        val defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        val defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        HttpsURLConnection.setDefaultSSLSocketFactory(trustAll.socketFactory)
        HttpsURLConnection.setDefaultHostnameVerifier { _, _ -> true }
        try {
            bindableService()
            val core = OpenpathMobileAccessCore.getInstance()
            core.init(app, handler)
            shadowOf(Looper.getMainLooper()).idle()
            val token = jwt("""{"userOpal":"org:1:user:2","email":"a@example.com","heliumEndpoint":"https://127.0.0.1:${server.address.port}"}""")

            core.provision("Acme", token)

            val deadline = System.currentTimeMillis() + 20000
            while (calls.none { it.first == "onProvisionResponse" } && System.currentTimeMillis() < deadline) Thread.sleep(50)
            val response = calls.first { it.first == "onProvisionResponse" }.second[0] as OpenpathProvisionResponse
            assertEquals(listOf("POST /tokens/setupMobileTokens/$token/validate"), paths.toList())
            assertNotNull(response.error)
            assertEquals(ErrorCode.TOKEN_VALIDATION_TOKEN_INVALID_ERROR.code(), response.error.code)
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory)
            HttpsURLConnection.setDefaultHostnameVerifier(defaultVerifier)
            server.stop(0)
        }
    }

    private fun jwt(claims: String): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part("""{"alg":"none"}""") + "." + part(claims) + ".c2ln"
    }

    private fun selfSignedContext(): SSLContext {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val name = X500Name("CN=127.0.0.1")
        val now = System.currentTimeMillis()
        val holder = JcaX509v3CertificateBuilder(name, BigInteger.ONE, Date(now - 86400000), Date(now + 86400000), name, keys.public)
            .build(JcaContentSignerBuilder("SHA256withRSA").build(keys.private))
        val certificate = JcaX509CertificateConverter().getCertificate(holder)
        val password = "test".toCharArray()
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setKeyEntry("server", keys.private, password, arrayOf(certificate)) }
        val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }
        return SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
    }

    private object TrustAll : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }
}
