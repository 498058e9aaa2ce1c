package com.brilatix.modules

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.localization.Language
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.modules.buildings.v2.view.BuildingsV2Activity
import com.brilatix.modules.filters.view.FiltersActivity
import com.brilatix.modules.languagepicker.v1.view.LanguagesV1Activity
import com.brilatix.modules.locallogger.view.LocalLoggerActivity
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.modules.settings.view.SettingsActivity
import kotlinx.coroutines.runBlocking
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
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

/** Screens a..l (second half) opened from the start the way the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {

    private lateinit var server: StandInServer
    private lateinit var host: AppHost
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        host = AppHost(server.baseUrl())
    }

    @After
    fun tearDown() {
        runCatching { server.stop() }
        TimeZone.setDefault(zone)
    }

    private fun text(id: String) = (host.find(id) as TextView).text.toString()

    /** Taps the list row showing [text]: rows take the click on the row, not on its text. */
    private fun tapRow(text: String) {
        var view = host.find(text)
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        host.settle()
    }

    @Test
    fun officeAttendanceRequestsTheDayPickedInTheCalendar() {
        host.signIn()
        host.open { GarvaRelActivity.navigate(it, "Office") }
        val month = text("month_name")
        host.step("tap:next")
        assertNotEquals(host.screen(), month, text("month_name"))
        host.step("tap:previous")
        assertEquals(month, text("month_name"))

        host.step("tap:new_request_button")
        val day = Date(System.currentTimeMillis() + 2 * 24 * 3600_000L)
        tapRow(SimpleDateFormat("dd", Locale.getDefault()).format(day))
        assertEquals(host.screen(), SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault()).format(day), text("date_value"))

        // submitted with no arrival time and no priority: the form marks both
        assertFalse(host.shown("priorityError"))
        host.step("tap:submit_request_button")
        assertTrue(host.screen(), host.shown("priorityError") && host.shown("arrivalTimeError"))

        // every term ticked on its box, a priority on its radio button and an arrival time: the request is sent
        val terms = host.find("terms_list") as ViewGroup
        (0 until terms.childCount).forEach { host.tap(terms.getChildAt(it).requireViewById<View>(R.id.checkbox)) }
        host.tap((host.find("priority_list") as ViewGroup).getChildAt(0).requireViewById<View>(R.id.radio_button))
        host.step("type:arrival_time_value_edit=09:30")
        host.step("tap:submit_request_button")
        // the server took the request
        assertTrue(host.screen(), host.shown("Request sent"))
    }

    @Test
    fun officeCalendarOffersTomorrowWhenTheClocksSpringForwardTonight() {
        // a zone whose clock reads 23:30 now and springs forward an hour at 02:00 tomorrow
        val hour = 3600_000
        val now = System.currentTimeMillis()
        val offset = Math.floorMod(47L * hour / 2 - now, 24L * hour).toInt().let { if (it > 12 * hour) it - 24 * hour else it }
        val tomorrow = Date(now + 12L * hour)
        val day = Calendar.getInstance(SimpleTimeZone(offset, "raw")).apply { time = tomorrow }
        TimeZone.setDefault(SimpleTimeZone(offset, "spring", day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH], 0, 2 * hour,
            (day[Calendar.MONTH] + 8) % 12, 1, 0, 2 * hour))
        host.signIn()
        host.open { GarvaRelActivity.navigate(it, "Office") }
        host.step("tap:new_request_button")
        tapRow(SimpleDateFormat("dd", Locale.getDefault()).format(tomorrow))
        assertEquals(host.screen(), SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault()).format(tomorrow), text("date_value"))
    }

    @Test
    fun languagePickerStoresThePickedLanguage() {
        host.signIn()
        host.open { SettingsActivity.navigate(it) }
        host.step("tap:settings_select_language")
        assertTrue(host.screen(), host.activity is LanguagesV1Activity)
        // rows in the presenter's order: English, English (UK), French, ...
        (host.find("languages_list") as ViewGroup).getChildAt(2).performClick()
        host.settle()
        assertTrue(host.screen(), host.activity is MainActivity)
        assertEquals(Language.FRENCH, (host.app as HqoApplication).component.sharedPreferences().getSelectedLanguage())
    }

    @Test
    fun changingTheBuildingSavesTheNewDefault() {
        host.signIn()
        host.open { BuildingsV2Activity.navigate(it) }
        tapRow("Elm Works")
        host.step("tap:building_selection_button")
        val graph = (host.app as HqoApplication).component
        assertEquals("b-elm", runBlocking { graph.buildingsPublicRepository().getDefaultBuilding().uuid })
    }

    @Test
    fun localLoggerOffersTheSdkExportOnlyForDallanex() {
        host.signIn()
        host.open { LocalLoggerActivity.navigate(it) }
        tapRow("Openpath")
        assertTrue(host.screen(), host.shown("local_logger_details"))
        assertFalse(host.shown("export_sdk_logs"))
        host.step("back")
        tapRow("Dallanex")
        assertTrue(host.screen(), host.shown("export_sdk_logs"))
    }

    @Test
    fun emailScreenChecksTheAddressBeforeThePassword() {
        host.launch()
        host.step("type:input_field=ada@harbor")
        host.step("tap:next")
        assertTrue(host.screen(), host.shown("error_text"))
        host.step("type:input_field=ada@harbor.test")
        host.step("tap:next")
        assertTrue(host.screen(), host.shown("forgot_password_btn"))
    }

    @Test
    fun farmsDialogSavesOnlyAListedFarm() {
        host.launch()
        host.step("type:input_field=!FARM")
        host.step("type:farm_url_input=http://127.0.0.1:1/")
        host.step("tap:select")
        val prefs = (host.app as HqoApplication).component.sharedPreferences()
        assertFalse(prefs.contains("selected_farm"))
        host.step("type:farm_url_input=${server.baseUrl()}")
        host.step("tap:select")
        assertTrue(host.screen(), prefs.contains("selected_farm"))
    }

    @Test
    fun localLoggerSwitchFromUpdatePasswordTurnsLoggingOn() {
        host.signIn()
        host.open { SettingsActivity.navigate(it) }
        host.step("tap:settings_update_password")
        host.step("type:input_field=!FARM")
        val prefs = (host.app as HqoApplication).component.sharedPreferences()
        assertFalse(prefs.getBoolean("IS_LOCAL_LOGGING_ENABLED", false))
        host.step("tap:local_logger_switcher")
        assertTrue(host.screen(), prefs.getBoolean("IS_LOCAL_LOGGING_ENABLED", false))
    }

    @Test
    fun maintenanceModeShowsTheMaintenanceScreenAfterSignIn() {
        (host.app as HqoApplication).component.sharedPreferences().edit().putBoolean("MAINTENANCE_MODE", true).commit()
        host.signIn()
        assertTrue(host.screen(), host.shown("maintenance_icon"))
        assertFalse(host.shown("view_pager"))
    }

    @Test
    fun discoverFilterShowsOnlyTheChosenCategory() {
        host.signIn()
        host.step("tap:bottom_nav_discover")
        assertTrue(host.screen(), host.shown("Free Coffee Friday"))
        host.step("tap:filter")
        assertTrue(host.screen(), host.activity is FiltersActivity)
        // Offers picked, then dropped again: only Events is sent back
        tapRow("Offers")
        tapRow("Offers")
        tapRow("Events")
        host.step("tap:show_results")
        assertTrue(host.screen(), host.activity is MainActivity && host.shown("filter_options_list"))
        // the discover list's titles: the seed's three events, no offer or news
        val titles = generateSequence(listOf(host.find("recycler_view"))) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filter { it.id == R.id.title }.map { (it as TextView).text.toString() }.toSet()
        assertEquals(host.screen(), setOf("Rooftop Yoga", "Lunch Talk: Tides", "Harbor Run"), titles)
    }
}
