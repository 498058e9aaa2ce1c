package com.norvevik.mobileaccesscore

import android.app.Application
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The alarm and boot receivers restart the service only for a stored user who did not ask it to stop with the task. */
@RunWith(RobolectricTestRunner::class)
class OpenpathReceiversTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private fun prefs() = app.getSharedPreferences(OpenpathForegroundService.PREFS_NAME, Context.MODE_PRIVATE)

    @Test
    fun alarmRestartsTheServiceForAStoredUserButNotWhenItStopsWithTheTask() {
        prefs().edit().putString("activeUserOpal", "org:1:user:2").putBoolean("stop-with-task", true).commit()
        OpenpathAlarmReceiver().onReceive(app, Intent("alarm"))
        assertNull(shadowOf(app).nextStartedService)

        prefs().edit().putBoolean("stop-with-task", false).commit()
        OpenpathAlarmReceiver().onReceive(app, Intent("alarm"))
        assertEquals(OpenpathForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun bootRestartsTheServiceOnlyOnceAUserIsStored() {
        OpenpathBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowOf(app).nextStartedService)

        prefs().edit().putString("userOpal", "org:1:user:2").commit()
        OpenpathBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        assertEquals(OpenpathForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
