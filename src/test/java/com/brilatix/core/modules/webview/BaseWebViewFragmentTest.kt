package com.brilatix.core.modules.webview

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.core.DialogsTestApp
import com.brilatix.core.TestContentActivity
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.modules.webview.presenter.BaseWebViewPresenter
import com.brilatix.core.modules.webview.view.BaseWebViewFragment
import com.brilatix.core.modules.webview.webinterface.MiniappSdkWebViewAppInterface
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.databinding.FragmentWebViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DialogsTestApp::class)
class BaseWebViewFragmentTest {

    /** A web page screen that hands the mini-app bridge to its page, as the app's web screens do. */
    class PageFragment : BaseWebViewFragment<BaseWebViewPresenter, PageFragment, FragmentWebViewBinding>() {
        val initialized = mutableListOf<String>()
        override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding
            get() = FragmentWebViewBinding::inflate
        override val viewForBind: PageFragment get() = this
        override val toolbarId: Int get() = R.id.toolbar
        override fun getWebView() = binding.webViewHost

        override fun injectDependencies() {
            val dispatchers = object : DispatchersProvider {
                override val io = Dispatchers.Unconfined
                override val main = Dispatchers.Unconfined
                override val default = Dispatchers.Unconfined
            }
            val track = object : TrackRepositoryV2 {
                override suspend fun sendHelixEventV2(event: TrackEntityV2) {}
            }
            presenter = BaseWebViewPresenter(
                requireContext(), requireContext().getSharedPreferences("web", Context.MODE_PRIVATE),
                track, CoroutineScope(Dispatchers.Unconfined), dispatchers
            )
        }

        override fun customScriptAction() {
            val none = {}
            getWebView().addJavascriptInterface(
                MiniappSdkWebViewAppInterface(
                    { initialized += it }, none, none, none, none, none, none, {}, { _, _ -> }, none,
                    { _, _ -> }, { presenter.handleBackPressed() }, none, none, { _, _, _, _ -> },
                    none, none, none, none, none, none, none, none
                ),
                "MiniAppSdk"
            )
        }
    }

    @Test
    fun loadsArgumentUrlAndPageBackCallThroughBridgeReturnsToPreviousPage() {
        val activity = Robolectric.buildActivity(TestContentActivity::class.java).setup().get()
        val fragment = PageFragment().apply {
            arguments = bundleOf(BaseWebViewFragment.ARGUMENT_URL_TO_LOAD to " https://pages.test/first ")
        }
        activity.navigateToFragment(fragment)
        shadowOf(Looper.getMainLooper()).idle()

        val webView = fragment.getWebView()
        val shadow = shadowOf(webView)
        val first = shadow.lastLoadedUrl
        assertTrue(first, first.startsWith("https://pages.test/first?lang=") && "&locale=" in first)

        shadow.webViewClient.onPageStarted(webView, first, null)
        webView.loadUrl("https://pages.test/second")
        shadow.webViewClient.onPageStarted(webView, "https://pages.test/second", null)
        val bridge = shadow.getJavascriptInterface("MiniAppSdk") as MiniappSdkWebViewAppInterface

        bridge.init("""{"app_uuid":"app-7"}""")
        bridge.init("not json")
        assertEquals(listOf("app-7"), fragment.initialized)

        bridge.back("{}")
        assertEquals(first, shadow.lastLoadedUrl)
        assertTrue(activity.isActivityProgressShown)
    }

    @Test
    fun pagesIntentLinkOpensNoneOfTheAppsOwnScreens() {
        val activity = Robolectric.buildActivity(TestContentActivity::class.java).setup().get()
        val fragment = PageFragment()
        activity.navigateToFragment(fragment)
        shadowOf(Looper.getMainLooper()).idle()

        fragment.presenter.handleIntentUrlAction(fragment.getWebView(),
            "intent:#Intent;component=com.brilatix/.modules.settings.view.SettingsActivity;end")
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }

    @Test
    fun blankPageIsReloadedOnceAndPdfLinkOpensInTheViewer() {
        val activity = Robolectric.buildActivity(TestContentActivity::class.java).setup().get()
        val fragment = PageFragment().apply {
            arguments = bundleOf(BaseWebViewFragment.ARGUMENT_URL_TO_LOAD to "https://pages.test/first")
        }
        activity.navigateToFragment(fragment)
        shadowOf(Looper.getMainLooper()).idle()
        val webView = fragment.getWebView()
        val shadow = shadowOf(webView)
        val page = shadow.lastLoadedUrl
        // the page stays blank: the engine starts and finishes each reload of it again
        repeat(3) {
            shadow.webViewClient.onPageStarted(webView, page, null)
            shadow.webViewClient.onPageFinished(webView, page)
        }
        assertEquals(1, shadow.reloadInvocations)

        val pdf = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://pages.test/menu.pdf")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(webView, pdf))
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://pages.test/menu.pdf", shadow.lastLoadedUrl)
    }
}
