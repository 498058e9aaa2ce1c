package com.brilatix.sso.gecko

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector
import com.brilatix.sso.gecko.di.SooGeckoWebViewComponentProvider
import com.brilatix.sso.gecko.di.SsoGeckoWebViewComponent
import com.brilatix.sso.gecko.presenter.SsoGeckoWebViewPresenter
import com.brilatix.sso.gecko.router.SsoGeckoWebViewRouter
import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment
import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment_MembersInjector
import com.brilatix.sso.gecko.view.prompt.GeckoPromptHandlerImpl
import com.brilatix.utils.colorsprovider.ColorsProviderImpl
import com.brilatix.utils.fontprovider.FontsProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoSession.PermissionDelegate.ContentPermission
import org.mozilla.geckoview.GeckoSession.PermissionDelegate.MediaCallback
import org.mozilla.geckoview.GeckoSession.PermissionDelegate.MediaSource
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt
import org.mozilla.geckoview.GeckoSession.PromptDelegate.PromptResponse
import org.mozilla.geckoview.GeckoView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The Gecko sign-in screen opened with the extras that the sign-in router hands to
 * SsoWebViewActivity: the identity provider's page loads, reaching the redirect URL returns it to
 * the caller, and the page's choice prompts are answered through the prompt dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsoGeckoSignInTest.App::class)
class SsoGeckoSignInTest {

    /** Plays the part of the application's components until HqoApplication compiles. */
    class App : Application(), SooGeckoWebViewComponentProvider {
        override fun provideSsoGeckoWebViewComponent(fragment: SsoGeckoWebViewFragment) = object : SsoGeckoWebViewComponent {
            override fun inject(fragment: SsoGeckoWebViewFragment) {
                val prefs = getSharedPreferences("sso-test", MODE_PRIVATE)
                BaseFragment_MembersInjector.injectPresenter(fragment, SsoGeckoWebViewPresenter(
                    this@App, SsoGeckoWebViewRouter(fragment), NoMiniApp,
                    prefs,
                    object : UserUuidProvider { override suspend fun getUserUuid() = "u-ada" },
                    object : DefaultBuildingUuidProvider { override suspend fun getDefaultBuildingUuid() = "b-harbor" },
                    CoroutineScope(SupervisorJob()),
                    object : DispatchersProvider {
                        override val io = Dispatchers.IO
                        override val main = Dispatchers.Main
                        override val default = Dispatchers.Default
                    }
                ))
                BaseFragment_MembersInjector.injectFontsProvider(fragment, FontsProviderImpl(this@App, prefs))
                BaseFragment_MembersInjector.injectColorsProvider(fragment, ColorsProviderImpl(this@App))
                SsoGeckoWebViewFragment_MembersInjector.injectGeckoPromptHandler(fragment, GeckoPromptHandlerImpl())
            }
        }
    }

    /** The sign-in page asks the mini-app bridge for nothing. */
    object NoMiniApp : MiniAppWebSDK {
        override val brand = ""
        override val JWTToken = ""
        override suspend fun init(appUuid: String, initialRoute: String?) = ""
        override suspend fun getUser() = ""
        override suspend fun setStorageObject(key: String?, value: String?) = Unit
        override suspend fun getStorageObject(key: String?) = ""
        override suspend fun getHostInfo() = ""
        override suspend fun getTheme() = ""
        override suspend fun getBuildings() = ""
        override suspend fun getCurrentBuilding(): String? = null
        override suspend fun getPaymentMethods() = ""
        override suspend fun tokenizePaymentCard(cardId: Long, gatewayId: Long) = ""
    }

    private val redirectUrl = "https://app.example/sso/callback"

    /** Shows the fragment as SsoWebViewActivity does, with the router's extras, and waits for its session. */
    private fun open(url: String): Pair<Activity, GeckoSession> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SsoGeckoWebViewFragment.newInstance(bundleOf(
            "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
            "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD" to redirectUrl,
            "SsoWebViewFragment.ARGUMENT_USE_GECKO_WEB_ENGINE" to true
        ))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val host = fragment.binding.geckoWebViewHost
        val field = GeckoView::class.java.getDeclaredField("session").apply { isAccessible = true }
        val until = System.currentTimeMillis() + 10_000
        while (field.get(host) == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity to field.get(host) as GeckoSession
    }

    @Test
    fun reachingTheRedirectUrlReturnsItToTheCaller() {
        // A URL pasted with surrounding blanks still loads.
        val (activity, session) = open("  https://idp.example/login \n")
        // The identity provider's own page is no redirect.
        assertFalse(activity.isFinishing)

        session.loadUri("$redirectUrl?code=42")
        // the engine fetches the page off the main thread and reports its location there
        val until = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("$redirectUrl?code=42",
            shadowOf(activity).resultIntent.getStringExtra("SsoWebViewFragment.FULL_REDIRECT_URL"))
    }

    private fun valueOf(result: GeckoResult<PromptResponse>): Any? {
        var response: PromptResponse? = null
        result.accept({ response = it }, null)
        return PromptResponse::class.java.getDeclaredField("value").apply { isAccessible = true }.get(response!!)
    }

    private fun ViewGroup.findList(): ListView? = (0 until childCount).asSequence().map { getChildAt(it) }
        .firstNotNullOfOrNull { it as? ListView ?: (it as? ViewGroup)?.findList() }

    @Test
    fun multipleChoicePromptIsAnsweredWithTheTickedChoicesOrDismissedWhenCancelled() {
        val (_, session) = open("https://idp.example/login")
        val floors = arrayOf(
            ChoicePrompt.Choice("f1", "Floor 1", false, false, false, null),
            ChoicePrompt.Choice("f2", "Floor 2", false, false, false, null)
        )
        fun ask(): Pair<GeckoResult<PromptResponse>, AlertDialog> {
            val result = session.promptDelegate!!.onChoicePrompt(session, ChoicePrompt("Floors", null, ChoicePrompt.Type.MULTIPLE, floors))!!
            shadowOf(Looper.getMainLooper()).idle()
            return result to ShadowAlertDialog.getLatestAlertDialog()
        }

        // Cancelled without an answer: the page is told the prompt was dismissed.
        val (cancelled, first) = ask()
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isShowing)
        assertNull(valueOf(cancelled))

        // Ticking a floor and confirming answers with its id, once.
        val (answered, second) = ask()
        (second.window!!.decorView as ViewGroup).findList()!!.performItemClick(null as View?, 1, 1)
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(second.isShowing)
        assertArrayEquals(arrayOf("f2"), valueOf(answered) as Array<*>)
    }

    @Test
    fun pageContentPermissionRequestIsNotAllowed() {
        val (_, session) = open("https://idp.example/login")
        // a page asking for the user's location
        var value: Int? = null
        session.permissionDelegate!!.onContentPermissionRequest(session, ContentPermission("https://idp.example/login", 0))
            ?.accept({ value = it }, null)
        assertNotEquals(ContentPermission.VALUE_ALLOW, value)
    }

    @Test
    fun pageGetsCameraAndMicrophoneOnlyWhenTheAppHoldsTheirPermissions() {
        val (_, session) = open("https://idp.example/login")
        var answer = "none"
        val callback = object : MediaCallback {
            override fun grant(video: MediaSource?, audio: MediaSource?) { answer = "granted" }
            override fun reject() { answer = "rejected" }
        }
        fun ask() = session.permissionDelegate!!.onMediaPermissionRequest(session, "https://idp.example/login",
            arrayOf(MediaSource("cam-1", "Back camera")), arrayOf(MediaSource("mic-1", "Microphone")), callback)

        ask()
        assertEquals("rejected", answer)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        ask()
        assertEquals("granted", answer)
    }

    @Test
    fun pagesIntentLinkOpensNoneOfTheAppsOwnScreens() {
        val (activity, session) = open("https://idp.example/login")
        session.loadUri("intent:#Intent;component=com.brilatix/.modules.settings.view.SettingsActivity;end")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }
}
