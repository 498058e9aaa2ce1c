package com.brilatix.start

import com.launchdarkly.sdk.LDValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** The app's start as a user meets it: launcher, splash, e-mail, password, main screen and its tiles. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    private fun signIn(password: String): AppHost = AppHost(server.baseUrl()).signIn(password = password)

    @Test
    fun signInOpensTheMainScreenWithTheHomeContent() {
        val host = signIn("Harbor#2026")
        assertEquals("MainActivity", host.activity.javaClass.simpleName)
        assertTrue(host.screen(), host.screen().contains("Rooftop Yoga"))
    }

    @Test
    fun aTileOfTheFirstSignInOpensItsModule() {
        val host = signIn("Harbor#2026")
        host.step("tap:Shuttle")
        assertEquals("ShuttleActivity", host.activity.javaClass.simpleName)
        assertTrue(host.screen(), host.shown("Harbor Loop"))
    }

    @Test
    fun wrongPasswordShowsTheScreensError() {
        val host = signIn("Harbor#2025")
        assertTrue(host.screen(), host.find("error").isShown)
    }

    @Test
    fun ssoSignInOpensTheMainScreenWithTheHomeContent() {
        val host = AppHost(server.baseUrl()).launch()
        try {
            listOf("flag:sso_feature=true", "type:input_field=sam@corp.test", "tap:next", "tap:Sign in with Corp ID").forEach(host::step)
            assertEquals("MainActivity", host.activity.javaClass.simpleName)
            assertTrue(host.screen(), host.screen().contains("Rooftop Yoga"))
        } finally {
            host.setFlag("sso_feature", LDValue.ofNull())
        }
    }

    @Test
    fun forgotPasswordByTheMailedCodeThenSignInWithTheNewOne() {
        val host = AppHost(server.baseUrl(), server::lastCodeFor).launch()
        listOf("type:input_field=ada@harbor.test", "tap:next", "tap:forgot_password_btn", "tap:next",
            "type:code_view=@code:ada@harbor.test", "tap:next", "type:password_input=Harbor#2027",
            "tap:terms_conditions_privacy_policy_checkbox", "tap:next", "tap:go",
            "type:input_field=ada@harbor.test", "tap:next", "type:input_field=Harbor#2027", "tap:next").forEach(host::step)
        assertTrue(host.screen(), host.screen().contains("Rooftop Yoga"))
    }

    @Test
    fun theHomesDrawerSwitchesToTheOtherBuilding() {
        val host = signIn("Harbor#2026")
        host.step("nav:home_toolbar")
        host.step("tap:Elm Works")
        assertTrue(host.screen(), host.shown("Handbook"))
    }
}
