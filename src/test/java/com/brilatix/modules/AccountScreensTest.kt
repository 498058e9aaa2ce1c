package com.brilatix.modules

import android.net.Uri
import android.widget.TextView
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.brilatix.modules.settings.view.SettingsActivity
import com.brilatix.modules.shuttle.routes.view.ShuttleActivity
import com.brilatix.modules.webview.sso.SsoWebViewActivity
import com.brilatix.modules.webview.sso.google.view.SsoWebViewFragment
import com.brilatix.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** Sign-up, forgot password, sign-in, its SSO page, shuttle and settings, opened the way the app opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private val server = StandInServer.start(0)
    private val host = AppHost(server.baseUrl())

    @After
    fun stop() = server.stop()

    /** Fills the four cells of the code view on the shown screen. */
    private fun typeCode(code: String) {
        val cells = host.find("code_view") as ViewGroup
        code.forEachIndexed { i, c -> (cells.getChildAt(i) as TextView).text = c.toString() }
        host.settle()
    }

    private fun shown(id: String) = runCatching { host.find(id) }.isSuccess

    @Test
    fun signUpWithNewEmailVerifiesByCode() {
        host.launch()
        // the sign-up flow of the updated UI, as the LaunchDarkly flag stores it
        host.settings.edit().putBoolean("Sign-Up-Flow-UI-Update", true).commit()
        // uma is on her building's list (the CSV flow) and has no password yet
        host.step("type:input_field=uma@harbor.test")
        host.step("tap:next")
        host.step("tap:next")
        typeCode("0000")
        host.step("tap:next")
        assertTrue(shown("code_view"))
        assertFalse(shown("password_input"))
        typeCode(server.lastCodeFor("uma@harbor.test").toString())
        host.step("tap:next")
        // the next step of the flow: choosing a password, with its rules
        assertTrue(shown("password_input"))
        assertTrue(shown("characters_count_verify"))
    }

    @Test
    fun signUpOnADomainWithSeveralBuildingsGoesOnFromThePickedOne() {
        host.launch()
        host.settings.edit().putBoolean("Sign-Up-Flow-UI-Update", true).commit()
        // harbor.test has two buildings: the sign-up asks which one
        host.step("type:input_field=newbie@harbor.test")
        host.step("tap:next")
        host.step("pick:buildings_spinner=Harbor Point")
        host.step("tap:next")
        // "Create account", which asks for the names
        assertTrue(host.screen(), shown("first_name_input"))
    }

    @Test
    fun forgotPasswordChecksTheMailedCode() {
        host.launch()
        host.step("type:input_field=ada@harbor.test")
        host.step("tap:next")
        host.step("tap:forgot_password_btn")
        host.step("tap:next")
        assertFalse(shown("code_incorrect"))
        typeCode("0000")
        host.step("tap:next")
        assertTrue(shown("code_incorrect"))
        typeCode(server.lastCodeFor("ada@harbor.test").toString())
        host.step("tap:next")
        assertTrue(shown("password_input"))
    }

    @Test
    fun wrongPasswordShowsTheError() {
        host.launch()
        host.step("type:input_field=ada@harbor.test")
        host.step("tap:next")
        host.step("type:input_field=Harbor#2025")
        host.step("tap:next")
        assertTrue(shown("error"))
        assertTrue(shown("forgot_password_btn"))
    }

    @Test
    fun shuttleListsTheRoutes() {
        host.signIn().open { ShuttleActivity.navigate(it) }
        assertTrue(host.activity is ShuttleActivity)
        assertTrue(shown("Harbor Loop"))
        assertTrue(shown("Station to Harbor Point"))
    }

    @Test
    fun settingsOpens() {
        host.signIn().open { SettingsActivity.navigate(it) }
        assertTrue(host.activity is SettingsActivity)
        assertTrue(shown("settings_logout"))
        assertTrue(shown("settings_update_password"))
    }

    @Test
    fun ssoPagesPdfLinkOpensInTheViewer() {
        host.launch().open {
            it.startActivity(SsoWebViewActivity.getIntent(it, bundleOf(SsoWebViewFragment.ARGUMENT_URL_TO_LOAD to "https://idp.test/login")))
        }
        val webView = host.find("web_view_host") as WebView
        val pdf = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://idp.test/terms.pdf")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, pdf))
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://idp.test/terms.pdf", shadowOf(webView).lastLoadedUrl)
    }
}
