package com.brilatix.modules

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.braze.ui.inappmessage.views.MultiActionClickListener
import com.brilatix.R
import com.brilatix.app.data.payments.database.PaymentDatabase
import com.brilatix.core.modules.view.activities.BaseActivity
import com.brilatix.modules.addpayment.view.AddPaymentFragment
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.payment.view.PaymentsActivity
import com.brilatix.modules.settings.view.SettingsActivity
import com.brilatix.modules.webview.combined.view.CombinedWebViewActivity
import com.brilatix.modules.webview.payment.view.PaymentWebViewActivity
import com.brilatix.modules.weltelin.view.WelteLinActivity
import com.brilatix.start.AppHost
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** Sign-up's last steps, the forum, spotlight, payments and password screens, opened the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {

    private val server = StandInServer.start(0)
    private val host = AppHost(server.baseUrl())

    @After
    fun stop() = server.stop()

    private fun shown(idOrText: String) = host.shown(idOrText)

    /** Taps a list row: the nearest ancestor of the view with a click listener, as a finger on the row does. */
    private fun tapRow(idOrText: String) {
        var view: View = host.find(idOrText)
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        host.settle()
    }

    /** Presses the shown dialog's positive button; its label is a localized text, empty here, so the dialog hides it. */
    private fun confirmDialog() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
    }

    private fun typeCode(code: String) {
        val cells = host.find("code_view") as ViewGroup
        code.forEachIndexed { i, c -> (cells.getChildAt(i) as TextView).text = c.toString() }
        host.settle()
    }

    @Test
    fun signUpReachesTheCongratsOnlyOnceThePoliciesAreAccepted() {
        host.launch()
        // "create account" on the e-mail screen writes to support, through the phone's chooser
        shadowOf(host.app.packageManager).apply {
            val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
            addActivityIfNotPresent(chooser)
            addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        host.find("create_account_btn").performClick()
        val mail = shadowOf(host.activity).peekNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        host.settle()

        host.settings.edit().putBoolean("Sign-Up-Flow-UI-Update", true).commit()
        host.step("type:input_field=uma@harbor.test")
        host.step("tap:next")
        host.step("tap:next")
        typeCode(server.lastCodeFor("uma@harbor.test").toString())
        host.step("tap:next")
        host.step("type:password_input=Quay#Side42")
        host.step("tap:next")
        // the terms are not accepted yet: Next can't be used
        assertTrue(host.screen(), shown("terms_conditions_privacy_policy_checkbox"))
        assertFalse(host.find("next").isEnabled)
        host.step("tap:terms_conditions_privacy_policy_checkbox")
        assertTrue(host.find("next").isEnabled)
        host.step("tap:next")
        assertTrue(host.screen(), shown("go"))
        assertFalse(shown("terms_conditions_privacy_policy_checkbox"))
    }

    @Test
    fun forumPostNeedsACategoryAndTopicThenOpensWithItsComments() {
        host.signIn()
        // the home screen's "view all" lists the building's apps, the forum among them
        host.step("tap:view_all_building_apps")
        tapRow("Forum")
        assertTrue(host.screen(), host.activity is WelteLinActivity)
        assertTrue(shown("Best lunch nearby?"))
        host.step("tap:create_post")
        // an empty post can't be sent
        assertFalse(host.screen(), host.find("create_post_button").isEnabled)
        host.step("type:create_post_topic_input=Bike to work day")
        assertFalse(host.find("create_post_button").isEnabled)
        tapRow("General")
        host.step("type:create_post_subject_input=Meet at the racks at 8.")
        assertTrue(host.find("create_post_button").isEnabled)
        host.step("tap:create_post_button")
        // first post: the forum's terms are accepted in the confirmation, then the post is live
        confirmDialog()
        // "Back to forum" on the "Posted" dialog: the forum's list shows the new post
        confirmDialog()
        assertTrue(host.screen(), host.activity is WelteLinActivity)
        tapRow("Bike to work day")
        assertTrue(host.screen(), shown("Meet at the racks at 8."))
        host.step("tap:comments")
        host.step("type:create_reply_input=Count me in")
        host.step("tap:create_reply_action")
        assertTrue(host.screen(), shown("Count me in"))
    }

    @Test
    fun forumListsPostsAsTheServerSendsThem() {
        host.signIn()
        host.open { WelteLinActivity.navigate(it) }
        // the server sends the newest first
        assertEquals(host.screen(), listOf("Blue umbrella found", "Selling a desk lamp", "Best lunch nearby?"), forumTitles())
    }

    private fun forumTitles(): List<String> {
        val rows = host.find("community_forum_posts_list") as ViewGroup
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
    }

    @Test
    fun forumPostWithoutASubjectIsPosted() {
        host.signIn()
        host.open { WelteLinActivity.navigate(it) }
        host.step("tap:create_post")
        host.step("type:create_post_topic_input=Lost keys")
        tapRow("General")
        host.step("tap:create_post_button")
        confirmDialog()
        confirmDialog()
        // posted: back on the forum, which lists it first, the newest
        assertEquals(host.screen(), "Lost keys", forumTitles().first())
    }

    @Test
    fun spotlightTabListsTheBuildingsSecondaryContent() {
        host.signIn()
        host.step("tap:bottom_nav_spotlight")
        assertTrue(host.screen(), shown("News"))
        tapRow("Lift maintenance")
        assertTrue(host.screen(), host.activity is ArticleViewActivity)
    }

    @Test
    fun paymentPageRejectsADeclinedCardThenSavesTheNextOne() {
        host.signIn()
        host.open { PaymentsActivity.navigate(it) }
        tapRow("card_payment_method_info")
        assertTrue(host.screen(), host.activity is PaymentWebViewActivity)
        val page = shadowOf(host.find("web_view_host") as WebView).getJavascriptInterface("ReactNativeWebView")
        val post = page.javaClass.getMethod("postMessage", String::class.java)
        post.invoke(page, """{"errors":[{"key":"declined","message":"Card declined","attribute":"number"}]}""")
        host.settle()
        assertEquals("Card declined", ShadowToast.getTextOfLatestToast())
        assertTrue(host.activity is PaymentWebViewActivity)
        post.invoke(page, """{"errors":[],"paymentMethodData":{"token":"tok-1","paymentMethod":{"token":"pm-1",
            |"card_type":"visa","last_four_digits":"4242","month":4,"year":2030,"full_name":"Ada Quill",
            |"payment_method_type":"credit_card"}}}""".trimMargin())
        host.settle()
        assertTrue(host.screen(), host.activity is PaymentsActivity)
        // the list now holds the saved card above the "add" row
        assertEquals(2, (host.find("payment_methods_list") as ViewGroup).childCount)
    }

    @Test
    fun addPaymentSavesTheTypedZip() {
        host.signIn()
        host.open { PaymentsActivity.navigate(it) }
        val form = AddPaymentFragment.getInstance()
        (host.activity as BaseActivity).navigateToFragment(form, emptyMap(), true)
        host.settle()
        host.step("type:card_num=4242424242424242")
        host.step("type:csv=123")
        host.step("type:exp=1227")
        host.step("type:zip=94107")
        MultiActionClickListener(form, 14).onClick(form.binding.save)
        host.settle()
        val saved = runBlocking { PaymentDatabase.getInstance(host.app).paymentsDao().getPayments() }
        assertEquals(listOf("94107"), saved.map { it.paymentMethodAddressZip })
    }

    @Test
    fun paymentPagesTokenGoesToItsOwnSiteOnly() {
        host.signIn()
        host.open { PaymentsActivity.navigate(it) }
        tapRow("card_payment_method_info")
        val webView = host.find("web_view_host") as WebView
        val scripts = mutableListOf<String>()
        val page = object : WebView(host.activity) {
            override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) { scripts += script }
        }
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(page, "https://elsewhere.test/")
        assertFalse(scripts.toString(), scripts.any { "authToken" in it || "accessToken" in it })
        client.onPageFinished(page, shadowOf(webView).lastLoadedUrl)
        assertTrue(scripts.toString(), scripts.any { "authToken" in it } && scripts.any { "accessToken" in it })
    }

    @Test
    fun updatePasswordWaitsForMatchingNewPasswords() {
        host.signIn()
        host.open { SettingsActivity.navigate(it) }
        host.step("tap:settings_update_password")
        host.step("type:input_field=Harbor#2026")
        host.step("type:input_field_new=Tide#Pool77")
        host.step("type:input_field_repeat=Tide#Pool78")
        assertFalse(host.screen(), host.find("next").isEnabled)
        host.step("type:input_field_repeat=Tide#Pool77")
        host.step("tap:next")
        assertTrue(host.screen(), shown("update_password_dialog_button"))
        // the server now takes the new password
        val login = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "api/auth/login")
                .post("""{"email":"ada@harbor.test","password":"Tide#Pool77"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute()
        assertEquals(200, login.code)
    }

    @Test
    fun webPageGetsOnlyWhatTheAppsPermissionsAllow() {
        host.signIn()
        host.open { CombinedWebViewActivity.navigate(it, bundleOf("BaseWebViewFragment.ARGUMENT_URL_TO_LOAD" to "https://pages.test/call")) }
        assertTrue(host.screen(), host.activity is CombinedWebViewActivity)
        val client = shadowOf(host.find("web_view_host") as WebView).webChromeClient
        fun ask(vararg wanted: String): Array<String>? {
            var granted: Array<String>? = null
            client.onPermissionRequest(object : PermissionRequest() {
                override fun getOrigin() = Uri.parse("https://pages.test")
                override fun getResources() = arrayOf(*wanted)
                override fun grant(resources: Array<String>) { granted = resources }
                override fun deny() {}
            })
            return granted
        }
        // the user allowed the camera; the app holds no microphone permission
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        assertNull(ask(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        assertArrayEquals(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE),
            ask(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE))
    }
}
