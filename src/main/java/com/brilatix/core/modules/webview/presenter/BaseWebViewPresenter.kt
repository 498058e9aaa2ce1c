/*
 * Drives a WebView that shows a module's pages. loadWebPage stores the script settings and the
 * page origin, adds language parameters, and passes the URL to the bound view, which loads it with
 * the clients built here. The WebViewClient keeps a URL history for back navigation and injects
 * scripts only on pages with the module's origin. It also sends PDF links through a one-shot
 * redirect action and hands non-standard schemes to Android intents. The WebChromeClient handles
 * new-window requests, titles and file choosers. isBackPressed and isReload are set before a load
 * so that the next onPageStarted skips the history.
 */
package com.brilatix.core.modules.webview.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.webview.contract.BaseWebViewContract
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.addOrReplaceParameter
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.core.utils.extensions.linkForPdf
import com.brilatix.core.utils.extensions.urlOrigin
import java.net.URISyntaxException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

open class BaseWebViewPresenter @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    trackRepository: TrackRepositoryV2,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    BaseWebViewContract.Presenter {

    companion object {
        /**
         * Never recorded in history, and never handed to the intent path from onCreateWindow.
         */
        const val EMPTY_URL = "about:blank"

        /**
         * isNonStandardUrlScheme matches these with contains, anywhere in the URL, so an https
         * link that contains "google.com/maps" also goes to an intent.
         */
        private val nonStandardUrlSchemes = arrayOf("tel:", "sms:", "mailto:", "smsto:", "intent:", "geo:", "google.com/maps")

        /**
         * isIconUrl compares these endings case-insensitively to spot new-window links that point
         * at an image.
         */
        private val imageExtensions = arrayOf(".apng", ".avif", ".gif", ".jpg", ".jpeg", ".jfif", ".pjpeg", ".pjp", ".png", ".svg",
            ".webp", ".bmp", ".ico", ".cur", ".tif", ".tiff")

        // Hit test types whose link is read via requestFocusNodeHref when a new window is requested
        private val hitTestTypes = arrayOf(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE,
            WebView.HitTestResult.GEO_TYPE, WebView.HitTestResult.EMAIL_TYPE, WebView.HitTestResult.PHONE_TYPE,
            WebView.HitTestResult.SRC_ANCHOR_TYPE)
    }

    /**
     * Stored by loadWebPage so that onCreateWindow and handleBackPressed reload with the same
     * script settings; inside getWebViewClient the same-named parameters shadow these fields.
     */
    private var customScript: String? = null
    private var needDefaultScript: Boolean = false
    /**
     * Origin of the last URL passed to loadWebPage. When both this and a page's origin are null
     * they compare equal, so scripts would still run.
     */
    private var moduleOrigin: String? = null
    /**
     * Set for PDF links in shouldOverrideUrlLoading, and run and cleared by callRedirectAction;
     * onPageFinished runs it if it is still pending.
     */
    var redirectAction: (() -> Unit)? = null
    var view: BaseWebViewContract.View? = null
    /**
     * Each flag suppresses a single history entry: the next onPageStarted with a valid URL resets
     * both instead of adding the URL.
     */
    var isBackPressed = false
    var isReload = false
    /**
     * Remembers the URL already reloaded for empty content, so a page that stays empty is reloaded
     * only once.
     */
    private var reloadedUrl: String? = null
    /**
     * Load order of visited URLs, with the current page last; canGoBack needs at least two
     * entries.
     */
    val history: MutableList<String> = ArrayList()

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves this null, and every later view call
        // becomes a no-op.
        this.view = view as? BaseWebViewContract.View
    }


    override fun getWebViewClient(
        url: String,
        customScript: String?,
        needDefaultScript: Boolean
    ): WebViewClient? = object : WebViewClient() {

        override fun onPageFinished(webView: WebView?, url: String?) {
            // A finished page with zero content height is reloaded once per URL, and isReload
            // keeps that reload out of history.
            if (webView?.contentHeight == 0 && url != reloadedUrl) {
                reloadedUrl = url
                webView.reload()
                isReload = true
            }

            val isModulePage = url?.urlOrigin() == moduleOrigin
            // The default script with window.webViewProps is evaluated before any custom script.
            if (needDefaultScript && isModulePage) {
                webView?.evaluateJavascript(getDefaultScript(url), null)
            }

            if (customScript != null && isModulePage) {
                webView?.evaluateJavascript(customScript, null)
            }

            if (redirectAction != null) {
                callRedirectAction()
            }

            // When the WebView's current URL differs from the finished one, the loader stays
            // visible and the finished URL is loaded again; otherwise loading ends.
            if (webView?.url != url) {
                view?.showLoading()
                url?.let {
                    webView?.loadUrl(it)
                }
            } else {
                view?.hideLoading()
            }
            super.onPageFinished(webView, url)
        }

        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            // Blank and null URLs never reach history.
            if (url != EMPTY_URL && url != null) {
                if (isValidForHistory(url)) {

                    if (!isBackPressed && !isReload) {
                        history.add(url)
                    } else {
                        isBackPressed = false
                        isReload = false
                    }
                }
            }

            super.onPageStarted(webView, url, favicon)
        }

        override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
            // The match is case-sensitive on the last four characters, so "a.pdf" is redirected
            // and "a.PDF" is not; links already wrapped in the docs viewer load normally.
            if (request?.url?.toString()?.takeLast(4) == ".pdf" && request.url?.toString()?.contains("docs.google" +
                    ".com/gview?embedded=true&url=") == false
            ) {
                redirectAction = {
                    request.url?.toString()?.let { url ->
                        webView?.loadUrl(url.linkForPdf())
                    }
                }
                // Returning true cancels the WebView's own load; the action loads the linkForPdf
                // form of the URL instead.
                callRedirectAction()
                return true
            } else {
                if (isNonStandardUrlScheme(request?.url?.toString())) {
                    // If no activity or fallback URL is found, this returns false and the WebView
                    // loads the URL itself.
                    return handleIntentUrlAction(webView, request?.url?.toString())
                }
            }
            return false
        }

        override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Passes the URL given to getWebViewClient, not the failing request's URL. The base
            // onReceivedErrorAction ignores the lambda, so super runs only if a subclass invokes
            // it.
            onReceivedErrorAction(
                webView = webView,
                url = url
            ) {
                super.onReceivedError(webView, request, error)
            }
        }
    }

    override fun getWebChromeClient(): WebChromeClient? = object : WebChromeClient() {

        override fun onCreateWindow(
            webView: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            webView?.setInitialScale(1)
            val result: WebView.HitTestResult
            var url = ""
            // For link-like hit types, the href is requested into a message of a Handler on the
            // current looper and read from its "url" data; it stays empty if there is no looper or
            // no data.
            if (webView?.hitTestResult?.type in hitTestTypes) {
                val href = Looper.myLooper()?.let { Handler(it) }?.obtainMessage()
                webView?.requestFocusNodeHref(href)
                url = href?.data?.getString("url") ?: ""

                if (url.isNotEmpty() && url != EMPTY_URL && isNonStandardUrlScheme(url)) {
                    return handleIntentUrlAction(webView, url)
                }
            } else {
                // For an unknown hit type, a popup WebView receives the new window; returning true
                // tells the WebView a window was created.
                if (webView?.hitTestResult?.type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    handleUnknownHitTestResult(webView, resultMsg)
                    return true
                }
            }
            result = webView?.hitTestResult as WebView.HitTestResult
            // The hit extra is converted with linkForPdf. If it is an image URL, the focus-node
            // href found above is loaded instead, so an image inside a link opens the link.
            result.extra?.let { hrefUrl ->
                val href = hrefUrl.linkForPdf()
                if (href != null) {
                    view?.showLoading()
                    view?.loadWebPage(getIfOrElse(isIconUrl(href), url, href), customScript, needDefaultScript)
                }
            }

            // The default WebChromeClient returns false, so no separate window is created and the
            // page opens through the view instead.
            return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            title?.let {
                onWebPageTitleReceived(it)
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            // Multiple-selection requests get the multi-file chooser; both accept any MIME type,
            // and returning true leaves the callback to the view.
            if (fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
                view?.showMultipleFilesChooser(filePathCallback, "*/*")
            } else {
                view?.showFileChooser(filePathCallback, "*/*")
            }
            return true
        }
    }

    override fun loadWebPage(url: String, customScript: String?, needDefaultScript: Boolean) {
        this.customScript = customScript
        this.needDefaultScript = needDefaultScript
        moduleOrigin = url.urlOrigin()
        val preparedUrl = prepareUrl(url)
        view?.loadWebPage(preparedUrl, customScript, needDefaultScript)
    }

    /**
     * Entries become window.webViewProps in getDefaultScript; the empty default yields an empty
     * object.
     */
    open fun getParametersMap(url: String?): Map<String, String> = emptyMap()

    /**
     * Drops the current entry and reloads the previous one, with isBackPressed set so that it is
     * not added again; callers should check canGoBack first.
     */
    override fun handleBackPressed() {
        history.removeLast()
        view?.showLoading()
        isBackPressed = true
        view?.loadWebPage(history.last(), customScript, needDefaultScript)
    }

    override fun loadLocalization(keys: List<String>?) {}

    override fun canGoBack(): Boolean = history.size > 1

    /**
     * A selected language code is used when present; otherwise the device tag is used, for example
     * "en-US" gives lang=en-us and locale=en-US.
     */
    override fun prepareUrl(urlString: String): String =
        sharedPreferences.getSelectedLanguage()?.languageCode?.let { selectedLanguageCode ->
            Uri.parse(urlString)
                .addOrReplaceParameter("lang", selectedLanguageCode.lowercase(Locale.getDefault()))
                .addOrReplaceParameter("locale", selectedLanguageCode)
                .toString()
        } ?: Locale.getDefault().toLanguageTag()
            .let { deviceLocale ->
                Uri.parse(urlString)
                    .addOrReplaceParameter("lang", deviceLocale.lowercase(Locale.getDefault()))
                    .addOrReplaceParameter("locale", deviceLocale)
                    .toString()
            }

    override fun onViewCreated() {}

    override fun onViewDestroyed() {}

    override fun unbindView() {
        view = null
    }

    open fun onWebPageTitleReceived(webPageTitle: String) {}

    /**
     * Empty by default, so errors are silently ignored unless a subclass overrides this.
     */
    open fun onReceivedErrorAction(webView: WebView?, url: String, defaultImplementation: () -> Unit) {}

    fun isNonStandardUrlScheme(url: String?): Boolean {
        nonStandardUrlSchemes.forEach {
            // A null URL never matches, so the result is false.
            if (url?.contains(it) == true) {
                return true
            }
        }
        return false
    }

    fun getDefaultScript(url: String?): String {
        val parameters = StringBuilder()
        getParametersMap(url).forEach {
            if (parameters.isNotEmpty()) {
                parameters.append(",")
            }
            // For a map {a=1, b=2} the script becomes "(function() {
            // window.webViewProps={'a':'1','b':'2'}; })();".
            parameters.append("""'%s'""".format(it.key))
            parameters.append(":")
            parameters.append("""'%s'""".format(it.value))
        }

        return "(function() { window.webViewProps={%s}; })();".format(parameters)
    }

    /**
     * URLs containing this redirect prefix are left out of history.
     */
    fun isValidForHistory(url: String) = !url.contains("https://www.google.com/url?sa=D&q=")

    private fun isIconUrl(url: String?): Boolean =
        !(url?.isBlank() ?: true) && URLUtil.isValidUrl(url) && imageExtensions.any { url?.endsWith(it, false) ?: false }

    private fun handleUnknownHitTestResult(parentView: WebView?, message: Message?) {
        // Attaches a child WebView and hands it to the WebViewTransport, then sends the message so
        // the new window loads into it. Its first navigation is intercepted: non-standard schemes
        // go to intents, and then the popup is stopped and removed.
        parentView?.context?.let { context ->
            val popupView = WebView(context)
            parentView.addView(popupView)
            (message?.obj as? WebView.WebViewTransport)?.webView = popupView
            message?.sendToTarget()
            popupView.webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    request?.url?.toString()?.let { url ->
                        if (isNonStandardUrlScheme(url)) {
                            handleIntentUrlAction(parentView, url)
                        }
                    }
                    popupView.stopLoading()
                    parentView.removeView(popupView)
                    return true
                }
            }
        }
    }

    fun callRedirectAction() {
        view?.showLoading()
        // Cleared after running, so each assigned action runs once.
        redirectAction?.invoke()
        redirectAction = null
    }

    fun handleIntentUrlAction(webView: WebView?, url: String?): Boolean {
        try {
            val intent: Intent? = if (url?.contains("intent:") == true) {
                // Intent URIs are parsed with the intent scheme, marked BROWSABLE, and have their
                // component and selector cleared, so resolution depends on action and data alone.
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }

            // Map links are pinned to the Google Maps package.
            if (url.isGoogleMapIntent()) {
                intent?.`package` = "com.google.android.apps.maps"
            }

            // NEW_TASK lets startActivity work from a context that is not an Activity.
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // If nothing resolves, the intent's browser_fallback_url extra is loaded in the
            // WebView; with neither an activity nor a fallback, the result is false.
            return if (intent?.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                val fallbackUrl: String?
                if (intent?.getStringExtra("browser_fallback_url").also { fallbackUrl = it } != null) {
                    webView?.loadUrl(fallbackUrl!!)
                    true
                } else {
                    false
                }
            }
        } catch (e: URISyntaxException) {
            // A malformed intent URI is reported as not handled.
            return false
        }
    }

    private fun String?.isGoogleMapIntent() = this?.contains("geo:") == true || this?.contains("google.com/maps") == true
}
