package com.brilatix.modules

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import com.brilatix.R
import com.brilatix.modules.buildings.v2.view.BuildingsV2Activity
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Activity
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Activity
import com.brilatix.modules.officecapacitynative.view.GarvaRelActivity
import com.brilatix.modules.payment.view.PaymentsActivity
import com.brilatix.modules.preferences.view.PreferencesActivity
import com.brilatix.modules.privacysecurity.view.PrivacySecurityActivity
import com.brilatix.modules.profile.view.ProfileActivity
import com.brilatix.modules.settings.view.SettingsActivity
import com.brilatix.modules.shuttle.routeinfo.view.RouteInfoActivity
import com.brilatix.modules.shuttle.routes.view.ShuttleActivity
import com.brilatix.start.AppHost
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem
import server.StandInServer
import java.time.LocalDate
import java.util.Locale

/** Profile, settings and their screens, shuttle route details and the office list, opened from the signed-in main screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    private val server = StandInServer.start(0)

    @After
    fun stop() = server.stop()

    private fun signIn() = AppHost(server.baseUrl()).signIn()

    /** Taps the list row that shows [text]: the row takes the click, not its label. */
    private fun AppHost.tapRow(text: String) {
        var view: View = find(text)
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    /** Signs in to the server directly (as another device of the user would) and returns the status and body of one call. */
    private fun api(method: String, path: String, body: String? = null, password: String = "Harbor#2026"): Pair<Int, String> {
        val client = OkHttpClient()
        val json = "application/json".toMediaType()
        val login = client.newCall(
            Request.Builder().url(server.baseUrl() + "api/auth/login")
                .post("""{"email":"ada@harbor.test","password":"$password"}""".toRequestBody(json)).build()
        ).execute().use { it.code to it.body!!.string() }
        if (path == "api/auth/login" || login.first != 200) return login
        val token = JSONObject(login.second).getString("token")
        return client.newCall(
            Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token")
                .method(method, body?.toRequestBody(json)).build()
        ).execute().use { it.code to it.body!!.string() }
    }

    @Test
    fun profileShowsTheUserAndOpensPayments() {
        val host = signIn().open { ProfileActivity.navigate(it) }
        assertTrue(host.screen(), host.activity is ProfileActivity)
        assertTrue(host.screen(), host.shown("Ada Quill") && host.shown("ada@harbor.test") && host.shown("Lumen Analytics"))
        assertTrue(host.screen(), host.shown("Harbor Point"))
        host.step("tap:payment")
        assertTrue(host.screen(), host.activity is PaymentsActivity)
        assertTrue(host.screen(), (host.find("payment_methods_list") as ViewGroup).childCount > 0)
    }

    /** Runs [block] with the new Profile tab's flag on, and leaves the flag client as the other tests find it. */
    private fun withNewProfileTab(block: () -> Unit) {
        val wasRunning = runCatching { LDClient.get() }.isSuccess
        val launchDarkly = LDClient.init(RuntimeEnvironment.getApplication(), LDConfig.Builder().build(), LDContext.create("test"), 1)
        launchDarkly.setFlags(mapOf("user-profile-and-building-list-ui-update" to LDValue.of(true)))
        try {
            block()
        } finally {
            launchDarkly.setFlags(emptyMap())
            if (!wasRunning) LDClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun profileTabSharesTheReferralLinkAndOpensNotificationSettings() = withNewProfileTab {
        val host = signIn()
        host.step("tap:bottom_nav_profile")
        assertTrue(host.screen(), host.shown("AQ") && host.shown("Ada Quill"))
        host.step("tap:new_profile_share_button")
        assertTrue(server.trackEvents().toString(), server.trackEvents().any { it.toString().contains("Share Link Button Clicked") })
        host.step("tap:new_profile_notification_settings_button")
        assertTrue(host.screen(), host.activity is NotificationsSettingsV2Activity)
        host.step("tap:notifications_settings_button")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, host.handedOver.last().action)
    }

    @Test
    fun profileTabNamesTheDefaultCardByItsLastDigits() = withNewProfileTab {
        api("POST", "api/payment-methods", """{"payment_method_name":"Visa","card_brand":"Visa","card_last_four":"4242"}""")
        val host = signIn().open { PaymentsActivity.navigate(it) }
        host.step("tap:payment_card_root")
        // the next start's Profile tab shows the card now chosen as the default
        host.launch()
        host.step("tap:bottom_nav_profile")
        assertTrue(host.screen(), host.shown("Card ending in 4242"))
    }

    @Test
    fun notificationSettingsOpenTheSystemPageForTheApp() {
        val host = signIn().open { NotificationsSettingsV1Activity.navigate(it) }
        assertTrue(host.handedOver.none { it.action == "android.settings.APP_NOTIFICATION_SETTINGS" })
        host.step("tap:notifications_settings_button")
        val intent = host.handedOver.last()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.action)
        assertEquals(host.app.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    @Test
    fun privacyDeleteAccountAsksFirst() {
        val host = signIn().open { PrivacySecurityActivity.navigate(it) }
        host.step("tap:privacy_security_delete_account_button")
        assertTrue(host.screen(), host.shown("confirmation_positive_button"))
        // going back out of the sheet keeps the account
        host.step("tap:touch_outside")
        assertFalse(host.screen(), host.shown("confirmation_positive_button"))
        assertEquals(200, api("POST", "api/auth/login").first)
        host.step("tap:privacy_security_delete_account_button")
        host.step("tap:confirmation_positive_button")
        assertEquals(401, api("POST", "api/auth/login").first)
    }

    @Test
    fun settingsUpdatePasswordChecksTheCurrentPassword() {
        val host = signIn().open { SettingsActivity.navigate(it) }
        host.step("tap:settings_update_password")
        host.step("type:input_field=Harbor#2025")
        host.step("type:input_field_new=Harbor#2027")
        host.step("type:input_field_repeat=Harbor#2027")
        host.step("tap:next")
        assertFalse(host.screen(), host.shown("update_password_dialog_container"))
        assertEquals(200, api("POST", "api/auth/login").first)
        host.step("type:input_field=Harbor#2026")
        host.step("tap:next")
        assertTrue(host.screen(), host.shown("update_password_dialog_container"))
        assertEquals(200, api("POST", "api/auth/login", password = "Harbor#2027").first)
    }

    @Test
    fun settingsUpdatePasswordDoneOnAMismatchedRepeatSendsNothing() {
        val host = signIn().open { SettingsActivity.navigate(it) }
        host.step("tap:settings_update_password")
        host.step("type:input_field=Harbor#2026")
        host.step("type:input_field_new=Harbor#2027")
        host.step("type:input_field_repeat=Harbor#2028")
        assertFalse(host.screen(), host.find("next").isEnabled)
        // the keyboard's Done on the last field
        (host.find("input_field_repeat") as TextView).onEditorAction(EditorInfo.IME_ACTION_DONE)
        host.settle()
        assertFalse(host.screen(), host.shown("update_password_dialog_container"))
        assertEquals(200, api("POST", "api/auth/login").first)
    }

    @Test
    fun openSourceLicensesAreListed() {
        val host = signIn().open { SettingsActivity.navigate(it) }
        host.step("tap:settings_open_source")
        assertTrue(host.screen(), (host.find("open_source_licenses_list") as ViewGroup).childCount > 0)
    }

    @Test
    fun preferencesToggleReachesTheServer() {
        val host = signIn().open { PreferencesActivity.navigate(it) }
        val list = host.find("list") as ViewGroup
        assertEquals(host.screen(), 2, list.childCount)
        val hideName = list.getChildAt(0).findViewById<CompoundButton>(R.id.selector)!!
        assertFalse(hideName.isChecked)
        hideName.performClick()
        host.settle()
        assertTrue(api("GET", "api/community-forum/v1/my-profile").second, JSONObject(api("GET", "api/community-forum/v1/my-profile").second).getBoolean("is_name_hidden"))
    }

    @Test
    fun selectBuildingSavesTheChosenOne() {
        val host = signIn().open { BuildingsV2Activity.navigate(it) }
        assertTrue(host.screen(), host.shown("Harbor Point") && host.shown("Elm Works"))
        host.tapRow("Elm Works")
        host.step("tap:building_selection_button")
        assertEquals("b-elm", JSONObject(api("GET", "api/users/current").second).getString("default_building_uuid"))
    }

    @Test
    fun officeCapacityListsTheDaysRequests() {
        val today = LocalDate.now().toString()
        api("POST", "api/office-requests", """{"building_uuid":"b-harbor","company_uuid":"c-lumen","date_requested":"$today","agreements":["ag-health"],"reason":"Team day"}""")
        val host = signIn().open { GarvaRelActivity.navigate(it, "Office") }
        assertFalse(host.screen(), host.shown("new_request"))
        assertEquals(host.screen(), 1, (host.find("requests_list") as ViewGroup).childCount)
        assertTrue(host.screen(), host.shown("Team day"))
    }

    @Test
    fun officeCapacityListsTheDaysRequestsOnAThaiPhone() {
        val today = LocalDate.now().toString()
        api("POST", "api/office-requests", """{"building_uuid":"b-harbor","company_uuid":"c-lumen","date_requested":"$today","agreements":["ag-health"],"reason":"Team day"}""")
        // the phone is set to Thai, whose calendar counts Buddhist years
        val saved = Locale.getDefault()
        Locale.setDefault(Locale("th", "TH"))
        try {
            val host = signIn().open { GarvaRelActivity.navigate(it, "Office") }
            assertTrue(host.screen(), host.shown("Team day"))
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun shuttleRouteShowsItsPathsStopsAndInfo() {
        val host = signIn().open { ShuttleActivity.navigate(it) }
        host.tapRow("Harbor Loop")
        assertTrue(host.screen(), host.shown("tabs") && host.shown("Harbor Point"))
        host.tapRow("Harbor Point")
        // the stop's two departures, each with its time
        val times = host.find("recycler_view") as ViewGroup
        assertEquals(host.screen(), 2, times.childCount)
        assertTrue(host.screen(), (times.getChildAt(0).findViewById<android.widget.TextView>(R.id.time)!!).text.isNotBlank())
        host.step("back")
        host.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.info))
        host.settle()
        assertTrue(host.screen(), host.activity is RouteInfoActivity)
        assertTrue(host.screen(), host.shown("Station to Harbor Point"))
    }
}
