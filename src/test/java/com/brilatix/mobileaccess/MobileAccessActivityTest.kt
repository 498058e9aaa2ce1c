package com.brilatix.mobileaccess

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brilatix.app.HqoApplication
import com.brilatix.modules.locallogger.view.LocalLoggerActivity
import com.brilatix.start.AppHost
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.File

/**
 * Mobile access from the start: the seeded user signs in from the launcher and taps the building's
 * Access tile on the home screen, with the stand-in server's mobile-access settings choosing the
 * HID controller (the app's mock SDK) and the onboarding flow of each test.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessActivityTest {

    private lateinit var server: StandInServer
    private lateinit var host: AppHost

    @After
    fun tearDown() {
        System.clearProperty("standin.seed")
        server.stop()
    }

    /** The user's own session on the stand-in, to see what the server got. */
    private val token by lazy {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/auth/login")
            .post("""{"email":"ada@harbor.test","password":"Harbor#2026"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().use { JSONObject(it.body!!.string()).getString("token") }
    }

    private fun call(path: String, post: Boolean = false) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path)
        .header("Authorization", "Bearer $token").apply { if (post) post("{}".toRequestBody("application/json".toMediaType())) }.build())
        .execute().use { JSONObject(it.body!!.string()) }

    private fun acsState() = call("api/buildings/b-harbor/users/current/acs-state").getJSONObject("data").getString("state")

    /**
     * Seeds the building's mobile access as HID with the onboarding [flow], signs in, taps the Access
     * tile, stays on past the mock-SDK notice, pulls to refresh and allows the permissions asked.
     */
    private fun openAccess(flow: String, beforeOpening: () -> Unit = {}) {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        seed.writeText(File("stubs/server/seed.json").readText().replace("\"app_key\": \"stid\"", "\"app_key\": \"hid\"")
            .replace("\"ui_metadata\": {", "\"ui_metadata\": {\"onboarding_flow_type\": \"$flow\","))
        System.setProperty("standin.seed", seed.path)
        server = StandInServer.start(0)
        host = AppHost(server.baseUrl()).signIn()
        beforeOpening()
        // the splash loads the building's mobile-access settings, which the Access tile waits for
        val prefs = (host.app as HqoApplication).component.sharedPreferences()
        val end = System.currentTimeMillis() + 20_000
        while (prefs.getString("macImplementation", "") != "hid" && System.currentTimeMillis() < end) host.settle()
        // the first sign-in shows no building tiles until the home is pulled to refresh
        pullToRefresh(host.find("home_root"))
        touch("Access")
        ShadowDialog.getLatestDialog().cancel()
        pullToRefresh(host.find("swipe_refresh_layout"))
        // onboarding explains the location permission first; the user says OK and allows
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        val asked = shadowOf(host.activity).lastRequestedPermission
        shadowOf(host.app).grantPermissions(*asked.requestedPermissions)
        host.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        host.settle()
    }

    /** A touch on a label lands on the nearest view that takes clicks: the home tile, the log's row. */
    private fun touch(text: String) {
        generateSequence(host.find(text)) { it.parent as? View }.first { it.isClickable }.performClick()
        host.settle()
    }

    /** Pulls the list that holds [view] to refresh, as a user's swipe does. */
    private fun pullToRefresh(view: View) {
        val swipe = generateSequence(view) { it.parent as? View }.first { it is SwipeRefreshLayout }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        host.settle()
    }

    @Test
    fun withNoCredentialTheUserRequestsAccessOnce() {
        openAccess("ACS_INITIATED")
        val button = host.find("request_access")
        host.step("tap:request_access")
        assertEquals(host.screen(), "REQUESTED", acsState())
        // the screen has locked the button against a second request
        assertFalse(host.screen(), button.isEnabled)
    }

    @Test
    fun anInvitationCodeTooShortIsRefusedOnTheSheetAndAWholeOneGoesToTheSdk() {
        openAccess("MANUAL_INITIATED")
        host.step("type:code_field=ABCD1234")
        host.step("tap:submit_action_button")
        assertTrue(host.screen(), host.shown("error_text"))
        host.step("type:code_field=ABCD1234EFGH5678")
        host.step("tap:submit_action_button")
        assertFalse(host.screen(), host.shown("error_text"))
        assertTrue(host.screen(), host.shown("progress_layout"))
    }

    @Test
    fun aPendingInvitationIsRedeemedTheCardTriesTheDoorAndTheLogsTellIt() {
        openAccess("ACS_INITIATED") { call("api/mac/v1/device-setups", post = true) }
        assertEquals(host.screen(), "ACTIVE", acsState())
        // the HID card in the list (the mock SDK gives it no number); a tap tries the door
        val toasts = ShadowToast.shownToastCount()
        (host.find("card_list") as RecyclerView).getChildAt(0).performClick()
        host.settle()
        // no reader answers the mock SDK: the screen asks the user to move closer
        assertEquals(host.screen(), toasts + 1, ShadowToast.shownToastCount())
        host.open { LocalLoggerActivity.navigate(it) }
        // the logs screen, HID's entries: the invitation the app redeemed on the server
        touch("HID")
        assertTrue(host.screen(), host.shown("invitation code api /invitations"))
        assertTrue(host.screen(), host.shown("mark device as setup api /setup-completed"))
    }
}
