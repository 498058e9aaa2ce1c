package com.brilatix.mobileaccess

import androidx.recyclerview.widget.RecyclerView
import com.brilatix.modules.buildings.v2.view.BuildingsV2Activity
import com.brilatix.modules.locallogger.view.LocalLoggerActivity
import com.brilatix.start.AppHost
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/**
 * Mobile access from the start: the seeded user signs in from the launcher, makes Elm Works the
 * primary building (seeded with HID, the app's mock SDK, and the ACS-initiated onboarding) and taps
 * its Access tile on the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessActivityTest {

    private lateinit var server: StandInServer
    private lateinit var host: AppHost

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    /** The user's own session on the stand-in, to see what the server got. */
    private val token by lazy {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/auth/login")
            .post("""{"email":"ada@harbor.test","password":"Harbor#2026"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().use { JSONObject(it.body!!.string()).getString("token") }
    }

    private fun call(path: String, post: Boolean = false) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path)
        .header("Authorization", "Bearer $token").apply { if (post) post("{}".toRequestBody("application/json".toMediaType())) }.build())
        .execute().use { JSONObject(it.body!!.string()) }

    private fun acsState() = call("api/buildings/b-elm/users/current/acs-state").getJSONObject("data").getString("state")

    /**
     * Signs in, picks Elm Works on the profile's building list (the app starts again on it), taps its
     * Access tile and stays on past the mock-SDK notice (cancelled here: its only button leaves).
     */
    private fun openAccess(beforeOpening: () -> Unit = {}) {
        host = AppHost(server.baseUrl()).signIn()
        beforeOpening()
        host.open { BuildingsV2Activity.navigate(it) }
        listOf("tap:Elm Works", "tap:Save", "tap:Access").forEach(host::step)
        ShadowDialog.getLatestDialog().cancel()
    }

    /** Then pulls to refresh; onboarding explains the location permission first, the user says OK and allows. */
    private fun onboard(beforeOpening: () -> Unit = {}) {
        openAccess(beforeOpening)
        host.pullToRefresh(host.find("swipe_refresh_layout"))
        listOf("tap:OK", "allow").forEach(host::step)
    }

    @Test
    fun withNoCredentialTheUserRequestsAccessOnce() {
        onboard()
        val button = host.find("request_access")
        host.step("tap:request_access")
        assertEquals(host.screen(), "REQUESTED", acsState())
        // the screen has locked the button against a second request
        assertFalse(host.screen(), button.isEnabled)
    }

    @Test
    fun anInvitationCodeTooShortIsRefusedOnTheSheetAndAWholeOneGoesToTheSdk() {
        openAccess()
        host.step("tap:invite_code")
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
        onboard { call("api/mac/v1/device-setups", post = true) }
        assertEquals(host.screen(), "ACTIVE", acsState())
        // the HID card in the list (the mock SDK gives it no number); a tap tries the door
        val toasts = ShadowToast.shownToastCount()
        (host.find("card_list") as RecyclerView).getChildAt(0).performClick()
        host.settle()
        // no reader answers the mock SDK: the screen asks the user to move closer
        assertEquals(host.screen(), toasts + 1, ShadowToast.shownToastCount())
        host.open { LocalLoggerActivity.navigate(it) }
        // the logs screen, HID's entries: the invitation the app redeemed on the server
        host.step("tap:HID")
        assertTrue(host.screen(), host.shown("invitation code api /invitations"))
        assertTrue(host.screen(), host.shown("mark device as setup api /setup-completed"))
    }

    @Test
    fun theOnboardingPagesComeBackWhenTheScreenIsRecreated() {
        openAccess()
        host.pullToRefresh(host.find("swipe_refresh_layout"))
        // the onboarding's pages: she reads on to the second
        listOf("tap:OK", "tap:next").forEach(host::step)
        // the phone turns: Android recreates the screen, and the pager's pages with it
        host.activity.recreate()
        host.settle()
        assertTrue(host.screen(), host.shown("Having trouble?"))
    }
}
