/*
 * Supplies the WebViewClient for the SSO WebView and reacts to its callbacks. It records
 * navigation history, hides the WebView once the redirect URL is reached, reloads pages that
 * rendered empty, sends PDF links through a viewer link and passes client-certificate prompts to
 * Android's KeyChain. bindView and unbindView set and clear the view, and callbacks skip the view
 * when it is null or of another type. history, isBackPressed, isReload and redirectAction are
 * state shared with BaseWebViewPresenter. Cookies are removed when the view is created, so each
 * session starts without them.
 */
package com.brilatix.modules.webview.sso.google.presenter

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.security.KeyChain
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.webview.presenter.BaseWebViewPresenter
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.core.utils.extensions.linkForPdf
import com.brilatix.modules.webview.sso.google.contract.SsoWebViewContract
import com.brilatix.services.TrackRepository
import io.embrace.android.embracesdk.WebViewClientSwazzledHooks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class SsoWebViewPresenter @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : SsoWebViewContract.Presenter, BaseWebViewPresenter(
    context, sharedPreferences, trackRepository, defaultCoroutinesScope, defaultDispatchersProvider
) {

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast leaves view null when the bound view is not an SsoWebViewContract.View.
        this.view = view as? SsoWebViewContract.View
    }

    override fun getParametersMap(url: String?): Map<String, String> = emptyMap()

    override fun getWebViewClient(url: String, redirectUrl: String?): WebViewClient? {
        return object : WebViewClient() {

            override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
                WebViewClientSwazzledHooks._preOnPageStarted(webView, url, favicon)
                redirectUrl?.let {
                    if (url?.startsWith(it) == true) {
                        webView?.visibility = View.GONE
                        (view as SsoWebViewContract.View?)?.handleRedirectUrl(url)
                    }
                }

                // about:blank neither enters history nor shows the loading indicator.
                if (url != "about:blank") {
                    if (url != null && isValidForHistory(url)) {
                        // Loads caused by going back or by the reload in onPageFinished are not
                        // added again; they only reset the flags, and that happens only when the
                        // URL is valid for history.
                        if (!isBackPressed && !isReload) {
                            history.add(url)
                        } else {
                            isBackPressed = false
                            isReload = false
                        }
                    }
                    view?.showLoading()
                }
                super.onPageStarted(webView, url, favicon)
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                (view as? SsoWebViewContract.View)?.run {
                    // A content height of 0 means nothing rendered; isReload is set so that the
                    // reload's onPageStarted does not add a duplicate history entry.
                    webView?.takeIf { it.contentHeight == 0 && canReloadPage() }?.apply {
                        reload()
                        isReload = true
                    }
                }
                view?.hideLoading()
                // Clearing the cache after every page, disk files included, keeps pages from being
                // served from the cache on a later load.
                webView?.clearCache(true)
            }

            override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // The url passed on is the one given to getWebViewClient, not the URL of the
                // failed request.
                onReceivedErrorAction(webView, url) {
                    super.onReceivedError(webView, request, error)
                }
            }

            override fun onReceivedClientCertRequest(webView: WebView?, request: ClientCertRequest?) {
                val currentView = view as? SsoWebViewContract.View

                // Certificate selection runs only when the "enable-certificate-selection"
                // preference is true (false if unset) and a matching view is bound; otherwise
                // WebViewClient's default handling applies.
                if (isCertificateSelectionEnabled() && request != null && currentView != null) {
                    currentView.onClientCertRequest(request)
                } else {
                    super.onReceivedClientCertRequest(webView, request)
                }
            }

            override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                // Returning false lets the redirect page load, so onPageStarted still delivers it
                // to the view.
                if (!redirectUrl.isNullOrBlank() && request?.url?.toString()?.startsWith(redirectUrl) == true) {
                    webView?.visibility = View.GONE
                    return false
                }
                // The match is case-sensitive and looks at the last four characters only, so
                // "a.PDF" or "a.pdf?x=1" load normally.
                if (request?.url?.toString()?.takeLast(4) == ".pdf") {
                    val noRedirectUrl = request?.url?.toString()

                    // Links already wrapped in the Google Docs viewer are let through, so the
                    // viewer URL is never wrapped twice.
                    if (request != null && noRedirectUrl?.contains("docs.google.com/gview?embedded=true&url=") == false) {
                        // The viewer link loads through redirectAction and the original navigation
                        // is cancelled by returning true.
                        redirectAction = {
                            request.url?.let {
                                webView?.loadUrl(it.toString().linkForPdf())
                            }
                        }
                        callRedirectAction()
                        return true
                    }
                }

                // Non-standard schemes go to handleIntentUrlAction, and its result decides whether
                // the WebView cancels the load.
                return if (isNonStandardUrlScheme(request?.url?.toString())) {
                    handleIntentUrlAction(webView, request?.url?.toString())
                } else false
            }
        }
    }

    override fun onReceivedErrorAction(webView: WebView?, url: String, defaultImplementation: () -> Unit) {
        // When offline, a local HTML page built from a string resource, with the URL filled in
        // twice, replaces the error page, and the loading indicator is hidden directly.
        if (!context.hasConnection()) {
            webView?.loadDataWithBaseURL(
                null,
                `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.webview_no_connection, url, url),
                "text/html", "UTF-8", null
            )
            view?.hideLoading()
        } else {
            defaultImplementation()
        }
    }

    override fun onClientCertRequest(activity: Activity, clientCertRequest: ClientCertRequest) {
        // Shows the system certificate chooser filtered by the request's key types, issuers, host
        // and port; the chosen alias arrives in the callback.
        KeyChain.choosePrivateKeyAlias(activity, { alias ->
            defaultCoroutinesScope.launch {
                if (alias == null) {
                    // A null alias means no certificate was chosen, so the request is cancelled.
                    clientCertRequest.cancel()
                } else {
                    try {
                        clientCertRequest.proceed(
                            KeyChain.getPrivateKey(context, alias),
                            KeyChain.getCertificateChain(context, alias)
                        )
                    } catch (ex: Throwable) {
                        Timber.e(ex, "Unable to proceed with private keys")
                        // If the key or chain cannot be read, the request is ignored instead of
                        // cancelled, and the error is logged.
                        clientCertRequest.ignore()
                    }
                }
            }
        }, clientCertRequest.keyTypes, clientCertRequest.principals, clientCertRequest.host, clientCertRequest.port, null)
    }

    override fun unbindView() {
        view = null
    }

    private fun isCertificateSelectionEnabled(): Boolean =
        sharedPreferences.getBoolean("enable-certificate-selection", false)

    override fun onViewCreated() {
        super.onViewCreated()
        // Cookies are removed without a completion callback, and flush then writes the cookie
        // store to storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
}
