package com.norvevik.mobileaccesscore

import android.app.Service
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
