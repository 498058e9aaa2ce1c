package com.norvevik.mobileaccesscore

import android.app.Service
import android.content.Context
import android.content.Intent
import android.Manifest
import android.location.Location
import androidkeystore.AndroidKeyStoreProvider
import app.openpath.support.ErrorCode
import app.openpath.support.LogoutReason
import com.google.android.gms.location.LocationResult
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The system's start of the foreground service sets up its parts once and picks how it is restarted. */
@RunWith(RobolectricTestRunner::class)
class OpenpathForegroundServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The service as the system starts it for a stored, active user. */
    private fun activeService(heliumEndpoint: String = "https://127.0.0.1:1"): OpenpathForegroundService {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("activeUserOpal", "org:1:user:2").commit()
        app.getSharedPreferences(OpenpathForegroundService.PREFS_NAME + "-org:1:user:2", Context.MODE_PRIVATE).edit()
            .putString("userOpal", "org:1:user:2").putString("env", "dev").putString("heliumEndpoint", heliumEndpoint).commit()
        val service = Robolectric.buildService(OpenpathForegroundService::class.java).create().get()
        service.onStartCommand(Intent(), 0, 1)
        return service
    }

    @Test
    fun startSetsUpTheServiceAndAsksNotToBeRestartedWhenItStopsWithTheTask() {
        val service = Robolectric.buildService(OpenpathForegroundService::class.java).create().get()
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(Intent(), 0, 1))
        assertNotNull(service.mqttClient)
        assertNotNull(service.bleManager)
        assertNotNull(service.geofenceManager)

        // a user who lets the service end with the app's task must not have it brought back
        service.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean("stop-with-task", true).commit()
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(Intent(), 0, 2))
    }

    @Test
    fun leavingTheReadersGeofenceIsSeenOnlyFromAFreshLocation() {
        // the geofence a TLS session with reader 7 left behind, in Oslo
        app.getSharedPreferences("geofences-org:1:user:2", Context.MODE_PRIVATE).edit().putString("7", "59.91,10.75").commit()
        val service = activeService()
        val geofences = service.geofenceManager
        geofences.refreshGeofences()

        val bergen = Location("test").apply { latitude = 60.39; longitude = 5.32 }
        // a location ten minutes old is not trusted, so the phone still counts as near the reader
        geofences.locationListener.onLocation(TimestampedLocation(bergen.apply { time = System.currentTimeMillis() - 600000 }))
        geofences.checkGeofences()
        assertTrue(service.insideGeofence)

        geofences.locationListener.onLocation(TimestampedLocation(bergen.apply { time = System.currentTimeMillis() }))
        geofences.checkGeofences()
        assertFalse(service.insideGeofence)
    }

    @Test
    fun inTheBackgroundLocationUpdatesSlowDownOnlyWhileThePhoneStaysPut() {
        val tracker = activeService().appStateTracker
        tracker.requestUpdates(app, LocationService.LocationMode.BACKGROUND)
        fun fix(lat: Double, lon: Double) = tracker.locationCallback.onLocationResult(
            LocationResult.create(listOf(Location("test").apply { latitude = lat; longitude = lon })))

        fix(59.91, 10.75)
        fix(60.39, 5.32) // from Oslo to Bergen
        assertEquals(LocationService.LocationMode.BACKGROUND, tracker.mode)

        fix(60.3901, 5.3201) // about 12 m on
        assertEquals(LocationService.LocationMode.BACKGROUND_SELF_REGULATED, tracker.mode)
    }

    @Test
    fun unprovisioningAnotherUserWithNoAppAttachedClearsOnlyThatUsersPreferences() {
        AndroidKeyStoreProvider.install()
        val service = activeService()
        val prefs = app.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putString("userOpals", "org:1:user:2,org:1:user:3,")
            .putBoolean("allegion-enrolled-org:1:user:2", true).putBoolean("allegion-enrolled-org:1:user:3", true).commit()

        // a background sync removes the second user while no screen has set an event handler
        service.handleUnprovision(LogoutReason.FATAL_ERROR.code(), "org:1:user:3")

        assertFalse(prefs.contains("allegion-enrolled-org:1:user:3"))
        assertTrue(prefs.getBoolean("allegion-enrolled-org:1:user:2", false))
        assertEquals("org:1:user:2,", prefs.getString("userOpals", ""))
    }

    @Test
    fun aSyncWithAVideoScopeLetsTheUserSeeCamerasAndLeavesTheLockEnrolmentAlone() {
        val keys = KeyStore.getInstance("PKCS12").apply { File("stubs/server/standin.p12").inputStream().use { load(it, "standin".toCharArray()) } }
        val tls = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "standin".toCharArray()) }.keyManagers,
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null)
        }
        // the helium API's syncMobile answer for a user who may watch live video
        val helium = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/") { exchange ->
                exchange.requestBody.readBytes()
                val reply = """{"data":{"userScopes":["videoProviderLive"]}}""".toByteArray()
                exchange.sendResponseHeaders(200, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }
        val defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        AndroidKeyStoreProvider.install()
        try {
            val service = activeService("https://127.0.0.1:${helium.address.port}")
            service.SyncUserTask().run()
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory)
            helium.stop(0)
        }

        val prefs = app.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("op-video-scopes-org:1:user:2", false))
        assertFalse(prefs.contains("allegion-enrolled-org:1:user:2"))
    }

    @Test
    fun aBleScanFailureReachesTheAppOnceWhileOtherScanErrorsAreOnlyLogged() {
        val service = activeService()
        val errors = CopyOnWriteArrayList<Int>()
        service.eventHandler = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(OpenpathMobileAccessCore.OpenpathEventHandler::class.java)) { _, method, args ->
            if (method.name == "onBluetoothError") errors += args[0] as Int
            null
        } as OpenpathMobileAccessCore.OpenpathEventHandler
        val callback = BleScanCallback(service.bleManager.scanner)

        callback.onScanFailed(1)
        callback.onScanFailed(2)
        callback.onScanFailed(2)
        val drained = CountDownLatch(1)
        service.mainHandler.post { drained.countDown() }
        assertTrue(drained.await(10, TimeUnit.SECONDS))

        assertEquals(listOf(ErrorCode.BLE_SCAN_ERROR.code().toInt()), errors.toList())
    }
}
