package com.brilatix.mobileaccess

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.app.data.buildings.database.BuildingsDatabase
import com.brilatix.app.data.buildings.database.entities.BuildingDb
import com.brilatix.app.data.macmanager.repositories.MACRepositoryImpl
import com.brilatix.app.data.macmanager.services.MACApiService
import com.brilatix.miniappsdk.data.api.APIServiceFactory
import com.brilatix.mobileaccess.modules.MobileAccessActivity
import com.brilatix.utils.PreferencesUtils
import com.sydalio.android.`$InternalALPlugin`
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandInServer
import java.io.File
import java.time.Duration

/**
 * MobileAccessActivity opened as the app opens it (MobileAccessActivity.navigate), on HqoApplication
 * against the stand-in server, signed in as the seeded user, with the server's mobile-access settings
 * choosing the HID controller (the app's mock SDK) and the ACS-initiated onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class MobileAccessActivityTest {

    private val app = RuntimeEnvironment.getApplication() as HqoApplication
    private lateinit var server: StandInServer
    private var token = ""
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit() }
        seed.writeText(File("stubs/server/seed.json").readText().replace("\"app_key\": \"stid\"", "\"app_key\": \"hid\"")
            .replace("\"ui_metadata\": {", "\"ui_metadata\": {\"onboarding_flow_type\": \"ACS_INITIATED\","))
        System.setProperty("standin.seed", seed.path)
        server = StandInServer.start(0)
        PreferencesUtils.getSharedPreferences(app, `$InternalALPlugin`.getStringNoDefaultValue(app, R.string.hqo_secret_pref))
            .edit().putString("whitelabelBaseUrl", server.baseUrl()).commit()
        // signed in: the token the app keeps after its sign-in, and the buildings it has cached
        token = OkHttpClient().newCall(post("api/auth/login", """{"email":"ada@harbor.test","password":"Harbor#2026"}""")).execute()
            .use { JSONObject(it.body!!.string()).getString("token") }
        app.component.tokenProvider().token = token
        runBlocking { BuildingsDatabase.getInstance(app).buildingsDao().insertBuilding(BuildingDb(id = 1L, uuid = "b-harbor")) }
        // the server's mobile-access settings, loaded as the app loads them
        val bearer = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        runBlocking {
            MACRepositoryImpl(app, APIServiceFactory.makeService(server.baseUrl(), listOf(bearer), MACApiService::class.java),
                app.component.sharedPreferences()).loadMACImplementation("b-harbor").last()
        }
        // a phone has a device id and is online; the link SDK's session waits (no install referrer here)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5a1e0c0ffee0d00d")
        io.branch.referral.Branch.expectDelayedSessionInitialization(true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    @After
    fun tearDown() {
        System.clearProperty("standin.seed")
        server.stop()
    }

    private fun post(path: String, json: String) = Request.Builder().url(server.baseUrl() + path)
        .header("Authorization", "Bearer $token").post(json.toRequestBody("application/json".toMediaType())).build()

    private fun acsState() = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/buildings/b-harbor/users/current/acs-state")
        .header("Authorization", "Bearer $token").build()).execute().use { JSONObject(it.body!!.string()).getJSONObject("data").getString("state") }

    /** Opens the screen as the app does, then the user leaves the mock-SDK notice and pulls to refresh. */
    private fun openAndRefresh() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MobileAccessActivity.navigate(caller)
        activity = Robolectric.buildActivity(MobileAccessActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        waitFor("the mock-SDK notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().cancel()
        val swipe = find("swipe_refresh_layout")!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // onboarding asks for location first; the user says OK, then allows the permissions
        waitFor("the permission explanation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    @Test
    fun withNoCredentialTheUserRequestsAccessOnceAndTheServerGetsIt() {
        openAndRefresh()
        waitFor("request access") { find("request_access") != null }
        println(screen())
        val button = find("request_access")!!
        button.performClick()
        waitFor("the request sent") { acsState() == "REQUESTED" }
        // a second tap: the screen has locked the button
        idle()
        assertFalse(button.isEnabled)
        println(screen())
    }

    @Test
    fun aPendingInvitationIsRedeemedAndTheCardScreenShows() {
        val setup = OkHttpClient().newCall(post("api/mac/v1/device-setups", "{}")).execute().use { JSONObject(it.body!!.string()) }
        openAndRefresh()
        waitFor("the card screen") {
            acsState() == "ACTIVE" && (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .any { parent -> parent.childFragmentManager.fragments.any { it is com.brilatix.mobileaccess.modules.card.view.CardFragment } }
        }
        // the HID card in the list (the mock SDK gives it no number)
        waitFor("the HID card") { screen().contains("#powered_by \" HID Origo") }
        assertTrue(setup.getString("invitationCode").isNotEmpty())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(20)
        }
        throw AssertionError("No $what on\n${screen()}")
    }

    private fun roots(): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun idName(view: View) =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun find(id: String): View? = roots().reversed().firstNotNullOfOrNull { search(it, id) }

    private fun search(view: View, id: String): View? = if (!view.isShown) null else if (idName(view) == id) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { search(g.getChildAt(it), id) } }

    private fun screen(): String = buildString {
        fun walk(view: View, depth: Int) {
            if (!view.isShown) return
            val text = (view as? TextView)?.text?.toString()?.takeIf(String::isNotBlank)
            if (idName(view) != null || text != null) append("  ".repeat(depth)).append(view.javaClass.simpleName)
                .append(idName(view)?.let { " #$it" } ?: "").append(text?.let { " \"$it\"" } ?: "").append('\n')
            (view as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it), depth + 1) } }
        }
        roots().forEach { walk(it, 0) }
    }
}
