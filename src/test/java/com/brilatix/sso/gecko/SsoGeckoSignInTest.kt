package com.brilatix.sso.gecko

import android.content.Context
import android.os.Looper
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.sso.gecko.contract.SsoGeckoWebViewContract
import com.brilatix.sso.gecko.presenter.SsoGeckoWebViewPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SSO web view's presenter opens the identity provider's page in a Gecko session and hands
 * the redirect back once the session reaches the redirect URL, and not before.
 */
@RunWith(RobolectricTestRunner::class)
class SsoGeckoSignInTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun redirectUrlEndsTheSignInAndOtherPagesDoNot() {
        val redirects = mutableListOf<String?>()
        val sessions = mutableListOf<GeckoSession>()
        val view = object : SsoGeckoWebViewContract.View {
            override fun setWebViewHostVisibility(visibility: Int) = Unit
            override fun setGeckoSession(session: GeckoSession) = run { sessions += session }
            override fun handleRedirectUrl(url: String?) { redirects += url }
            override fun setTitle(title: String) = Unit
            override fun requestAndroidPermission(session: GeckoSession, permissions: Array<out String>,
                                                  callback: GeckoSession.PermissionDelegate.Callback) = Unit
            override fun showFileChooser(session: GeckoSession, filePrompt: GeckoSession.PromptDelegate.FilePrompt) =
                GeckoResult.fromValue(filePrompt.dismiss())
            override fun showGeckoChoicePrompt(session: GeckoSession, choicePrompt: GeckoSession.PromptDelegate.ChoicePrompt,
                                               response: GeckoResult<GeckoSession.PromptDelegate.PromptResponse>) = Unit
            override fun getLocalizationKeys(): List<String> = emptyList()
            override fun setLocalization(texts: Map<String, String>) = Unit
            override fun showLoading() = Unit
            override fun hideLoading() = Unit
        }
        val presenter = SsoGeckoWebViewPresenter(
            context,
            object : SsoGeckoWebViewContract.Router { override fun finish() = Unit },
            object : MiniAppWebSDK {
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
            },
            context.getSharedPreferences("sso-test", Context.MODE_PRIVATE),
            object : UserUuidProvider { override suspend fun getUserUuid() = "u-ada" },
            object : DefaultBuildingUuidProvider { override suspend fun getDefaultBuildingUuid() = "b-harbor" },
            CoroutineScope(SupervisorJob()),
            object : DispatchersProvider {
                override val io = Dispatchers.IO
                override val main = Dispatchers.Main
                override val default = Dispatchers.Default
            }
        )
        presenter.bindView(view)
        presenter.onViewCreated()

        presenter.loadWebPage("https://idp.example/login", "https://app.example/sso/callback", false)
        val until = System.currentTimeMillis() + 10_000
        while (sessions.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The identity provider's own page is no redirect.
        assertTrue(redirects.isEmpty())

        sessions.single().loadUri("https://app.example/sso/callback?code=42")
        assertEquals(listOf<String?>("https://app.example/sso/callback?code=42"), redirects)
    }
}
