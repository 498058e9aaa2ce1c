package com.brilatix.modules

import android.view.View
import android.widget.TextView
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Screens a..l (second half) opened from the start the way the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {

    private lateinit var server: StandInServer
    private lateinit var host: AppHost

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        host = AppHost(server.baseUrl()).signIn()
    }

    @After
    fun tearDown() {
        runCatching { server.stop() }
    }

    private fun text(id: String) = (host.find(id) as TextView).text.toString()

    @Test
    fun officeAttendanceRequestsTheDayPickedInTheCalendar() {
        host.open { GarvaRelActivity.navigate(it, "Office") }
        val month = text("month_name")
        host.step("tap:next")
        assertNotEquals(host.screen(), month, text("month_name"))
        host.step("tap:previous")
        assertEquals(month, text("month_name"))

        host.step("tap:new_request_button")
        val day = Date(System.currentTimeMillis() + 2 * 24 * 3600_000L)
        (host.find(SimpleDateFormat("dd", Locale.getDefault()).format(day)).parent as View).performClick()
        host.settle()
        assertEquals(host.screen(), SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault()).format(day), text("date_value"))

        // submitted with no arrival time and no priority: the form marks both
        assertFalse(host.shown("priorityError"))
        host.step("tap:submit_request_button")
        assertTrue(host.screen(), host.shown("priorityError") && host.shown("arrivalTimeError"))
    }
}
