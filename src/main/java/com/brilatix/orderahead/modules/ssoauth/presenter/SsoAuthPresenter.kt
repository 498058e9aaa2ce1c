/*
 * Supplies the web view and chrome clients for the SsoAuth screen on top of BaseWebViewPresenter.
 * The view client checks each navigation request against the success URL as a prefix, and on a
 * match tells the router to end the screen. It also shows and hides loading as pages start and
 * finish. The chrome client forwards page titles to the view. The base is given a tracking
 * repository that drops every event.
 */
package com.brilatix.orderahead.modules.ssoauth.presenter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.modules.webview.presenter.BaseWebViewPresenter
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.orderahead.modules.ssoauth.contract.SsoAuthContract

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class SsoAuthPresenter @Inject constructor(
    context: Context,
    sharedPreferences: SharedPreferences,
    private val router: SsoAuthContract.Router,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : BaseWebViewPresenter(
    context,
    sharedPreferences,
    object : TrackRepositoryV2 {
        override suspend fun sendHelixEventV2(event: TrackEntityV2) {
            // No events are tracked here.
        }
    },
    defaultCoroutinesScope,
    defaultDispatchersProvider
), SsoAuthContract.Presenter {

    override fun getWebViewClient(successUrl: String?): WebViewClient? = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (successUrl != null) {
                val requestUrl = request?.url?.toString()
                // This is a prefix match, so a request that adds a query string to the success URL
                // still counts as success. A null request URL never matches.
                if (requestUrl != null && requestUrl.startsWith(successUrl)) {
                    router.onAuthSuccessful()
                }
            }
            // Returning false lets the WebView load every URL itself, including the success URL
            // after the router has been told.
            return false
        }

        // The presenter's view is reached through a qualified this. If it is null or not an
        // SsoAuthContract.View, the loading indicator is left unchanged.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            (this@SsoAuthPresenter.view as? SsoAuthContract.View)?.showLoading()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (this@SsoAuthPresenter.view as? SsoAuthContract.View)?.hideLoading()
        }
    }

    override fun getWebChromeClient(): WebChromeClient? = object : WebChromeClient() {
        // Titles come from the loaded page, so they replace the toolbar text that SsoAuthFragment
        // set from its arguments.
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // pass the title on only if it is not null
            title?.let { onWebPageTitleReceived(it) }
        }
    }

    override fun onWebPageTitleReceived(webPageTitle: String) {
        (view as? SsoAuthContract.View)?.setTitle(webPageTitle)
    }
}
