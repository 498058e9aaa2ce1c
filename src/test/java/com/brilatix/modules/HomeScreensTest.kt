package com.brilatix.modules

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.brilatix.R
import com.brilatix.app.data.navigation.entities.NavigationType
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.about.view.AboutThisAppActivity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.discover.view.DiscoverFragment
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.privacysecurity.view.PrivacySecurityActivity
import com.brilatix.modules.settings.view.SettingsActivity
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.start.AppHost
import com.brilatix.utils.extensions.parseBranchDeepLink
import com.launchdarkly.sdk.LDValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import java.io.File

/** The home, its content, discover, about, settings' confirmation and the environment switch, opened from the start. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    private val server = StandInServer.start(0)
    private val host = AppHost(server.baseUrl(), server::lastCodeFor)

    @After
    fun stop() = server.stop()

    /** Taps the list row holding [text]: the nearest ancestor that reacts to a tap. */
    private fun tapRow(text: String) {
        generateSequence(host.find(text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        host.settle()
    }

    /** Whether the discover page's list shows [text]. */
    private fun discoverShows(text: String): Boolean {
        fun has(v: View): Boolean = v.isShown && ((v as? TextView)?.text?.toString() == text ||
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { has(g.getChildAt(it)) } } == true)
        val discover = (host.activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<DiscoverFragment>().single()
        return has(discover.requireView().findViewById<View>(R.id.recycler_view)!!)
    }

    @Test
    fun homeEventOpensItsArticleAndTakesAnRsvp() {
        host.signIn()
        // the Events row on the home shows one card at a time: she swipes to the third
        (host.find("articles_list") as RecyclerView).scrollToPosition(2)
        host.settle()
        tapRow("Harbor Run")
        assertTrue(host.screen(), host.activity is ArticleViewActivity)
        assertTrue(host.screen(), host.shown("An easy run along the quay."))
        host.step("tap:action_button")
        assertTrue(host.screen(), host.shown("rsvp_action_button"))
        // changes her mind: the sheet closes and she is not attending
        host.step("tap:rsvp_cancel")
        assertFalse(host.shown("rsvp_action_button"))
        assertFalse(host.shown("attend_attending"))
        host.step("tap:action_button")
        // the sheet names the event's date
        assertTrue(host.screen(), (host.find("rsvp_description") as TextView).text.contains("2027"))
        host.step("tap:rsvp_action_button")
        assertTrue(host.screen(), host.shown("rsvp_cancel_previous"))
        assertFalse(host.shown("rsvp_cancel"))
        host.step("tap:rsvp_action_button")
        // the article reloads from the server: she is attending
        assertTrue(host.screen(), host.shown("attend_attending"))
        assertFalse(host.shown("action_button"))
        // she cancels from the article: the RSVP button is back
        host.step("tap:attend_cancel")
        host.step("tap:rsvp_action_button")
        assertTrue(host.screen(), host.shown("action_button"))
        assertFalse(host.shown("attend_attending"))
    }

    @Test
    fun anArticleOpenedFromAnArticleShowsTheNewOne() {
        host.signIn()
        host.open { ArticleViewActivity.navigate(it, CategoryInfoEntity("ct-run", "EVENT_POST")) }
        assertTrue(host.screen(), host.shown("An easy run along the quay."))
        // the article links to another: its screen is brought to the front with the new intent, as Android does
        ArticleViewActivity.navigate(host.activity, CategoryInfoEntity("ct-yoga", "EVENT_POST"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(host.activity, shadowOf(host.activity.application).nextStartedActivity)
        host.settle()
        assertTrue(host.screen(), host.shown("Morning yoga on the terrace."))
    }

    @Test
    fun richArticleTextKeepsWhatLiesBetweenHiddenBlocks() {
        host.signIn()
        try {
            host.step("flag:show_rich_description=true")
            host.step("tap:bottom_nav_spotlight")
            tapRow("Lift maintenance")
            // the building hides <b> blocks: the text between two of them stays
            assertTrue(host.screen(), host.shown("East lifts closed on Saturday, 8 to 18."))
        } finally {
            host.setFlag("show_rich_description", LDValue.ofNull())
        }
    }

    @Test
    fun richArticleTextShowsABulletList() {
        // the building's notice lists the closed lifts as bullet points
        val seed = File.createTempFile("seed", ".json").apply {
            writeText(File("stubs/server/seed.json").readText()
                .replace("<i>East lifts closed on Saturday, 8 to 18.</i>", "<ul><li>East lifts closed on Saturday.</li></ul>"))
        }
        System.setProperty("standin.seed", seed.path)
        val listed = try { StandInServer.start(0) } finally { System.clearProperty("standin.seed") }
        val host = AppHost(listed.baseUrl())
        try {
            host.signIn()
            host.step("flag:show_rich_description=true")
            host.step("tap:bottom_nav_spotlight")
            generateSequence(host.find("Lift maintenance")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            host.settle()
            assertTrue(host.screen(), host.screen().contains("East lifts closed on Saturday."))
        } finally {
            // the flag client is one per JVM: the flags go back as they were
            host.setFlag("show_rich_description", LDValue.ofNull())
            listed.stop()
        }
    }

    @Test
    fun refreshedHomeOpensWithTheSeededContent() {
        host.launch()
        host.settings.edit().putBoolean("homescreen-ui-refresh", true).commit()
        host.signIn()
        val home = (host.activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomeFragment>().single()
        assertTrue(home.isHomeScreenUiRefresh())
        assertTrue(host.screen(), host.shown("home_collapsing"))
        assertTrue(host.screen(), host.shown("Events"))
    }

    @Test
    fun newSignUpWithoutACompanyPullsTheHomeToRefresh() {
        host.launch()
        host.settings.edit().putBoolean("Sign-Up-Flow-UI-Update", true).commit()
        // a new address signs up (README's steps): a new user has no company
        listOf("type:input_field=someone@elm.test", "tap:next", "type:first_name_input=Sam", "type:last_name_input=Reed", "tap:next",
            "type:password_input=Elm#20266", "tap:next", "tap:terms_conditions_privacy_policy_checkbox", "tap:next", "tap:next",
            "type:code_view=@code:someone@elm.test", "tap:next", "tap:go").forEach(host::step)
        // she pulls the home down: the refresh ends with the saved-content banner hidden and the content set
        host.pullToRefresh(host.find("home_root"))
        assertFalse(host.screen(), host.shown("update_cache_banner"))
        assertTrue(host.shown("Farmers market"))
    }

    @Test
    fun discoverListsAllContentAndTheHomesCategory() {
        host.signIn()
        host.step("tap:bottom_nav_discover")
        assertTrue(host.screen(), discoverShows("Free Coffee Friday"))
        assertTrue(discoverShows("Harbor Run"))
        host.step("tap:bottom_nav_home")
        // the home's sections come back after its refresh, which may outlast one settle
        repeat(3) { if (!host.shown("view_all")) host.settle() }
        // the Events section's "see more" opens discover on that category
        host.step("tap:view_all")
        assertTrue(host.screen(), discoverShows("Harbor Run"))
        assertFalse(host.screen(), discoverShows("Free Coffee Friday"))
        assertTrue(host.shown("filter_options_list"))
    }

    @Test
    fun discoverFilterDropsTheHomesCategoryWhenUnticked() {
        host.signIn()
        repeat(3) { if (!host.shown("view_all")) host.settle() }
        // the Events section's "see more" opens discover on that category; she unticks it in the filters
        host.step("tap:view_all")
        assertFalse(host.screen(), discoverShows("Free Coffee Friday"))
        host.step("tap:filter")
        tapRow("Events")
        assertFalse(host.screen(), (host.find("Events") as CheckedTextView).isChecked)
        host.step("tap:show_results")
        assertTrue(host.screen(), discoverShows("Free Coffee Friday"))
        assertTrue(discoverShows("Harbor Run"))
    }

    @Test
    fun deepLinkKeepsItsNavigationCommand() {
        // a shared link that opens the building's amenities screen
        val link = JSONObject("""{"+clicked_branch_link":true,"navigation_command":{"type":"NATIVE_SCREEN","value":"amenities"}}""")
            .parseBranchDeepLink()
        assertEquals(NavigationType.NATIVE_SCREEN, link?.navigationCommand?.type)
        assertEquals("amenities", link?.navigationCommand?.value)
    }

    @Test
    fun aboutOpensTheLicences() {
        host.signIn()
        // the profile menu's "about this app"
        host.open { AboutThisAppActivity.navigate(it) }
        assertTrue(host.screen(), host.shown("about_app_tos_button"))
        host.step("tap:about_app_os_button")
        assertTrue(host.screen(), host.shown("open_source_licenses_list"))
    }

    @Test
    fun clearCacheAsksFirst() {
        host.signIn()
        host.open { SettingsActivity.navigate(it) }
        host.step("tap:settings_clear_cache")
        assertTrue(host.screen(), host.shown("confirmation_positive_button"))
        host.step("tap:confirmation_negative_button")
        assertFalse(host.screen(), host.shown("confirmation_positive_button"))
        assertFalse(host.shown("parentPanel"))
        host.step("tap:settings_clear_cache")
        host.step("tap:confirmation_positive_button")
        // the cache is cleared and the app says so
        assertTrue(host.screen(), host.shown("parentPanel"))
        // privacy and security asks with the second sheet (its "back" label is localized, so hidden here)
        host.open { PrivacySecurityActivity.navigate(it) }
        host.step("tap:privacy_security_clear_cache_button")
        assertTrue(host.screen(), host.shown("confirmation_positive_button"))
        host.step("tap:confirmation_positive_button")
        assertFalse(host.screen(), host.shown("confirmation_positive_button"))
    }

    @Test
    fun environmentSwitchChecksTheId() {
        host.launch()
        host.step("type:input_field=!ENVIRONMENT")
        host.step("type:environment_id_input_field=nope")
        host.step("tap:environment_confirmation_button")
        assertTrue(host.screen(), host.shown("Enter a valid environment id"))
        assertEquals(null, host.settings.getString("selected_environment", null))
        host.step("type:environment_id_input_field=local")
        host.step("tap:environment_confirmation_button")
        assertFalse(host.screen(), host.shown("environment_confirmation_button"))
        assertEquals(server.baseUrl(), org.json.JSONObject(host.settings.getString("selected_environment", null)!!).getString("url"))
    }

    @Test
    fun forumPostWritesToItsSender() {
        host.signIn()
        // the tile's app instance, as the home stores it; it stays while the forum opens a post
        host.settings.edit().putString("HqOAppInstanceUUID", "ai-forum").commit()
        // the home's forum link; uma's post can be answered by e-mail
        host.open { WelteLinActivity.navigate(it) }
        tapRow("Blue umbrella found")
        assertEquals("ai-forum", host.settings.getString("HqOAppInstanceUUID", null))
        host.step("tap:action_button")
        assertTrue(host.screen(), host.shown("Uma Reed"))
        // an empty message is not sent
        host.step("tap:send")
        assertTrue(host.shown("message_warning"))
        assertFalse(host.shown("parentPanel"))
        host.step("type:message_field=Is it still there?")
        assertFalse(host.shown("message_warning"))
        host.step("tap:send")
        // "are you sure": its yes button's label is localized, so empty (hidden) here
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        // sent: the app says so (no "go back" choice any more) and the button stays off
        assertTrue(host.screen(), host.shown("parentPanel"))
        assertFalse(host.shown("button2"))
        assertFalse(host.find("send").isEnabled)
    }

    /** Signs in, switches to Elm Works and opens its Handbook tile, a web module; hands back its web view. */
    private fun openHandbook(): WebView {
        host.signIn()
        listOf("nav:home_toolbar", "tap:Elm Works", "tap:Handbook").forEach(host::step)
        assertTrue(host.screen(), host.activity is CombinedWebViewActivity)
        return host.find("web_view_host") as WebView
    }

    /** The user's tap on a page's link to [url]. */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun webModulesBlankPageIsReloadedOnceAndPdfLinkOpensInTheViewer() {
        val webView = openHandbook()
        val shadow = shadowOf(webView)
        val page = shadow.lastLoadedUrl
        // the page stays blank: the engine starts and finishes each reload of it again
        repeat(2) {
            shadow.webViewClient.onPageStarted(webView, page, null)
            shadow.webViewClient.onPageFinished(webView, page)
        }
        assertEquals(1, shadow.reloadInvocations)
        assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(webView, link("https://pages.test/menu.pdf")))
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://pages.test/menu.pdf", shadow.lastLoadedUrl)
    }

    @Test
    fun miniAppWithNoPageToGoBackToIsLeftOnBack() {
        host.signIn()
        listOf("tap:See list", "tap:Parking").forEach(host::step)
        assertTrue(host.screen(), host.activity is CombinedWebViewActivity)
        host.step("back")
        assertFalse(host.screen(), host.activity is CombinedWebViewActivity)
    }

    @Test
    fun webModulesIntentLinkOpensNoneOfTheAppsOwnScreens() {
        val webView = openHandbook()
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            link("intent:#Intent;component=com.brilatix/.modules.settings.view.SettingsActivity;end"))
        host.settle()
        assertTrue(host.screen(), host.activity is CombinedWebViewActivity)
    }

    @Test
    fun webModulesTokenGoesToItsOwnSiteOnly() {
        val webView = openHandbook()
        val scripts = mutableListOf<String>()
        val page = object : WebView(host.activity) {
            override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) { scripts += script }
        }
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(page, "https://elsewhere.test/")
        assertFalse(scripts.toString(), scripts.any { "authToken" in it })
        client.onPageFinished(page, shadowOf(webView).lastLoadedUrl)
        assertTrue(scripts.toString(), scripts.any { "authToken" in it })
    }
}
