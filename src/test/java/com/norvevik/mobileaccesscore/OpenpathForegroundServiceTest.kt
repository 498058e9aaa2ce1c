package com.norvevik.mobileaccesscore

import android.app.Service
import android.content.Context
import android.content.Intent
import android.Manifest
import android.location.Location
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
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("activeUserOpal", "org:1:user:2").commit()
        app.getSharedPreferences(OpenpathForegroundService.PREFS_NAME + "-org:1:user:2", Context.MODE_PRIVATE).edit()
            .putString("userOpal", "org:1:user:2").putString("env", "dev").putString("heliumEndpoint", "https://127.0.0.1:1").commit()
        // the geofence a TLS session with reader 7 left behind, in Oslo
        app.getSharedPreferences("geofences-org:1:user:2", Context.MODE_PRIVATE).edit().putString("7", "59.91,10.75").commit()
        val service = Robolectric.buildService(OpenpathForegroundService::class.java).create().get()
        service.onStartCommand(Intent(), 0, 1)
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
}
