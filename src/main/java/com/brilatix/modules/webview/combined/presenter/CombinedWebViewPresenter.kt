/*
 * Drives a WebView screen that loads either a micro-frontend page or a regular web page, adding
 * auth, building, locale and API query parameters before the bound view loads the URL. handleUrl
 * is the entry point: micro-frontend URLs wait in a coroutine for the default building and user
 * info, then buildUrl hands the finished URL to the view; other URLs only get a language
 * parameter; both then fetch a config.json for the header and footer. The WebViewClient and
 * WebChromeClient built here share the presenter's mutable state (the history list,
 * pendingRedirect, the back and reload flags, and the stored script settings), so page callbacks
 * update history and run queued redirects. Non-web schemes, deep links, PDFs, popup windows,
 * permissions and client certificates are sent to intents, the router or the view.
 */
package com.brilatix.modules.webview.combined.presenter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.security.KeyChain
import android.webkit.ClientCertRequest
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.cert.CertAliasCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.app.data.webidentity.entities.ConfigData
import com.brilatix.app.data.webidentity.entities.DefaultHeader
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.core.modules.miniappsdkjscallback.MiniappSdkJSCallback
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.webview.webinterface.MiniappSdkWrapper
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.addOrReplaceParameter
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.core.utils.extensions.isPermissionGranted
import com.brilatix.core.utils.extensions.linkForPdf
import com.brilatix.core.utils.extensions.urlOrigin
import com.brilatix.core.utils.extensions.fromJson
import com.brilatix.core.utils.extensions.loadStringFromAssets
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.webview.combined.contract.CombinedWebViewContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.squareup.moshi.Moshi
import java.net.URISyntaxException
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * Acts as the screen contract's presenter and also as the callback through which the mini-app SDK
 * wrapper asks for JavaScript to be evaluated.
 */
class CombinedWebViewPresenter @Inject constructor(
    internal val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val buildingsRepository: BuildingsPublicRepository,
    private val tokenProvider: TokenProvider,
    miniAppWebSDK: MiniAppWebSDK,
    private val router: CombinedWebViewContract.Router,
    private val userInfoRepository: UserInfoRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    CombinedWebViewContract.Presenter,
    MiniappSdkWrapper.EvaluateJavascriptCallback {
    /**
     * Set by bindView and cleared by unbindView; each call through it is a safe call, so output is
     * dropped while no view is bound.
     */
    private var view: CombinedWebViewContract.View? = null
    /**
     * The wrapper gets this presenter as its callback, so scripts it produces come back through
     * evaluateJavascript below.
     */
    private val miniAppSdkWrapper = MiniappSdkWrapper(miniAppWebSDK, defaultCoroutinesScope, defaultDispatchersProvider, this)
    /**
     * Only loadWebPage stores these two settings; handleBackPressed and onCreateWindow reuse them
     * when they load another page.
     */
    private var customScript: String? = null
    private var needDefaultScript = false
    /**
     * Origin of the last URL given to handleUrl; the default props script is injected only into
     * pages from this origin.
     */
    private var moduleOrigin: String? = null

    private val coroutineScope: CoroutineScope = defaultCoroutinesScope

    private fun buildUrl(urlString: String, entity: BuildingEntity, userInfo: UserInfoEntity?, customScript: String?, needDefaultScript: Boolean) {
        // Uses the language code chosen in preferences, falling back to the device locale tag such
        // as "en-US".
        val deviceLanguage = sharedPreferences.getSelectedLanguage()?.languageCode ?: Locale.getDefault().toLanguageTag()
        val authToken = "bearer ${tokenProvider.token}"
        val buildingUuid = entity.uuid
        val brand = "SAMPLEBRAND"
        val environmentEntityString = sharedPreferences.getString(SELECTED_ENVIRONMENT, null)
        val farmEntityString = sharedPreferences.getString(SELECTED_FARM, null)
        val environmentEntity = environmentEntityString?.fromJson<EnvironmentEntity>()
        val farmEntity = farmEntityString?.fromJson<FarmEntity>()
        val baseUrl = environmentEntity?.url ?: farmEntity?.url ?: DEFAULT_BASE_URL

        val url = Uri.parse(urlString)
            .addOrReplaceParameter(QUERY_PARAM_AUTH_TOKEN, authToken)
            .addOrReplaceParameter(QUERY_PARAM_BUILDING_UUID, buildingUuid)
            .addOrReplaceParameter(QUERY_PARAM_BRAND, brand)
            .addOrReplaceParameter(QUERY_PARAM_LOCALE, deviceLanguage)
            .addOrReplaceParameter(QUERY_PARAM_USER_UUID, userInfo?.uuid)
            .addOrReplaceParameter(QUERY_PARAM_API_URL, Uri.parse(baseUrl).run { "$scheme://$host" })

        // Uses the script arguments passed in rather than the stored fields, so the stored fields
        // are not updated here.
        view?.loadWebPage(url.toString(), customScript, needDefaultScript)
    }

    /**
     * Pages recorded by onPageStarted in non-micro-frontend mode; the last entry is the current
     * page.
     */
    private val history = ArrayList<String>()

    /**
     * Action queued by the PDF override; callRedirectAction runs it and clears it, and page-finish
     * callbacks run it if it is still set.
     */
    private var pendingRedirect: (() -> Unit)? = null
    /**
     * The back and reload flags each make onPageStarted skip adding one page to history, and are
     * reset when that page starts.
     */
    private var isBackNavigation = false
    private var isReloading = false
    /**
     * Last URL auto-reloaded for empty content, so a page that stays empty is reloaded only once.
     */
    private var reloadedUrl: String? = null

    /**
     * The first entry is the starting page, so going back needs at least two.
     */
    override fun canGoBack(): Boolean = history.size > 1

    /**
     * Relies on at least two entries, as canGoBack checks. History [A, B] becomes [A], A is
     * reloaded, and the flag makes onPageStarted skip adding A again.
     */
    override fun handleBackPressed() {
        history.removeLast()
        view?.showLoading()
        isBackNavigation = true
        view?.loadWebPage(history.last(), customScript, needDefaultScript)
    }

    override fun handleFinish() {
        router.finish()
    }

    /**
     * Sends the token-refresh-failure action through the local broadcast manager, carrying an
     * exception as the reason extra.
     */
    override fun handleLogOut() {
        with(context) {
            val intent = Intent(ACTION_JWT_REFRESH_TOKEN_FAILED)
                .putExtra(
                    JWT_REFRESH_TOKEN_FAILED_EXCEPTION,
                    RuntimeException("MinAppSDK logout error")
                )
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    /**
     * A view of any other type fails the cast and leaves the presenter unbound.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? CombinedWebViewContract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() = Unit

    override fun unbindView() {
        view = null
    }

    /**
     * The action is cleared after it runs, so each queued redirect runs once.
     */
    private fun callRedirectAction() {
        view?.showLoading()
        pendingRedirect?.invoke()
        pendingRedirect = null
    }

    /**
     * Builds an immediately invoked script that sets window.webViewProps. With building "b1" and
     * locale "en" it yields "(function() {
     * window.webViewProps={'buildingUuid':'b1',...,'locale':'en',...}; })();". buildingUuid and
     * apiUrl are left out when null; mutableMapOf keeps insertion order.
     */
    private fun getDefaultScript(apiUrl: String?): String {
        val props = StringBuilder()
        val params = mutableMapOf<String, String>()
        val maybeDefaultBuildingUuid = buildingsRepository.getBlockingDefaultBuildingUuid()
        maybeDefaultBuildingUuid?.let { params["buildingUuid"] = it }
        apiUrl?.let { params["apiUrl"] = it }
        val deviceLanguage = sharedPreferences.getSelectedLanguage()?.languageCode ?: java.util.Locale.getDefault().toLanguageTag()
        params["locale"] = deviceLanguage
        params["appBrand"] = "samplebrand"
        params["authToken"] = tokenProvider.token

        // A comma goes before each entry except the first, giving a valid object literal.
        params.forEach { (key, value) ->
            if (props.isNotEmpty()) props.append(",")
            // Keys and values are both escaped, so quotes, backslashes or newlines in a token or
            // URL cannot end the string literal early.
            props.append(String.format("'%s'", key.escapeForJs()))
            props.append(":")
            props.append(String.format("'%s'", value.escapeForJs()))
        }
        return String.format("(function() { window.webViewProps={%s}; })();", props)
    }

    // Keeps a value inside a single-quoted JavaScript string literal
    private fun String.escapeForJs(): String =
        replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

    /**
     * Posts to the WebView so evaluation runs on its thread; a view returning something other than
     * a WebView makes this do nothing.
     */
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?, eventName: String, vararg args: Any) {
        view?.getWebView()?.let { webView ->
            webView.post { (webView as? WebView)?.evaluateJavascript(script, callback) }
        }
    }

    override val miniAppWebSDKWrapper: MiniappSdkJSCallback get() = miniAppSdkWrapper

    /**
     * Builds the page client. Micro-frontend mode only manages the loading indicator, redirects
     * and the navigation script; the other mode also keeps history, retries empty pages and
     * injects scripts.
     */
    override fun getWebViewClient(url: String, isMicroFrontend: Boolean, script: String?, needDefaultScript: Boolean): WebViewClient {
        return object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (isMicroFrontend) {
                    if (url != BLANK_URL) {
                        this@CombinedWebViewPresenter.view?.showLoading()
                    }
                } else {
                    // about:blank and redirect-prefixed URLs never enter history. A page loaded by
                    // back or reload resets the flags instead of being added.
                    if (url != BLANK_URL && url != null && isValidForHistory(url)) {
                        if (!isBackNavigation && !isReloading) {
                            history.add(url)
                        } else {
                            isBackNavigation = false
                            isReloading = false
                        }
                    }
                    super.onPageStarted(view, url, favicon)
                }
            }

            /**
             * In micro-frontend mode the navigation script is read from assets after every
             * finished page and skipped if the asset cannot be loaded.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                if (isMicroFrontend) {
                    if (pendingRedirect != null) {
                        callRedirectAction()
                    }
                    this@CombinedWebViewPresenter.view?.hideLoading()
                    val csNavScript: String? = context.loadStringFromAssets("micro_front_end_navigation_script.js")
                    csNavScript?.let {
                        view?.evaluateJavascript(csNavScript, null)
                    }
                } else {
                    // A page with zero content height is reloaded once if the view allows it;
                    // reloadedUrl blocks a second retry for the same URL, and isReloading keeps
                    // the reloaded page out of history.
                    if (view?.getContentHeight() == 0 && this@CombinedWebViewPresenter.view?.canReloadPage() == true && url != reloadedUrl) {
                        reloadedUrl = url
                        view?.reload()
                        isReloading = true
                    }
                    // getDefaultScript receives the finished page URL as its apiUrl value.
                    if (needDefaultScript && url?.urlOrigin() == moduleOrigin) {
                        view?.evaluateJavascript(getDefaultScript(url), null)
                    }
                    // The custom script is evaluated after the default props script, in that
                    // order.
                    script?.let { view?.evaluateJavascript(it, null) }
                    if (pendingRedirect != null) {
                        callRedirectAction()
                    }
                    this@CombinedWebViewPresenter.view?.hideLoading()
                    super.onPageFinished(view, url)
                }
                // Runs in both modes, so the cache is cleared after each finished page.
                view?.clearCache(true)
            }

            /**
             * Passes the request to the view only when the certificate-selection preference is on
             * and both view and request exist; otherwise the default handler runs.
             */
            override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
                val currentView = this@CombinedWebViewPresenter.view
                if (isCertificateSelectionEnabled() && currentView != null && request != null) {
                    currentView.onClientCertRequest(request)
                } else {
                    super.onReceivedClientCertRequest(view, request)
                }
            }

            /**
             * Outside micro-frontend mode errors are acted on only while connected: an
             * unknown-scheme error makes the router go back, others get default handling, and
             * offline errors are ignored.
             */
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (isMicroFrontend) {
                    this@CombinedWebViewPresenter.view?.hideLoading()
                    super.onReceivedError(view, request, error)
                } else if (context.hasConnection() && error?.description == DEEPLINK_ERROR_DESCRIPTION) {
                    router.goBack()
                } else if (context.hasConnection()) {
                    super.onReceivedError(view, request, error)
                }
            }
            /**
             * Returning true stops the WebView from loading the URL itself; false, the fallback,
             * lets it load normally.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.toString()?.let { requestUrl ->
                    if (requestUrl.takeLast(4) == PDF_EXTENSION && !requestUrl.contains(PDF_VIEW_PREFIX)) {
                        pendingRedirect = {
                            request.url?.let { pdfUri ->
                                view?.loadUrl(pdfUri.toString().linkForPdf())
                            }
                        }
                        callRedirectAction()
                        return true
                    } else if (requestUrl.isNonStandardUrlScheme()) {
                        return handleIntentUrlAction(view, requestUrl, isMicroFrontend)
                    } else if (requestUrl.isDeeplinkUrl()) {
                        try {
                            val navigateDeepLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))
                            // A deep link with no app to handle it is still consumed, so the
                            // WebView never tries to load it.
                            val packageNameForIntent = navigateDeepLinkIntent.resolveActivity(context.packageManager)
                            if (packageNameForIntent != null) {
                                context.startActivity(navigateDeepLinkIntent)
                            }
                            return true
                        } catch (urISyntaxException: URISyntaxException) {
                            return false
                        }
                    }
                }
                return false
            }
        }
    }

    /**
     * openExternally makes link windows open through the router and drops the stored scripts for
     * pages loaded in place.
     */
    override fun getWebChromeClient(openExternally: Boolean): WebChromeClient {
        return object : WebChromeClient() {

            /**
             * Link-type hits read the href of the focused node into the message's "url" key;
             * phone, mail, geo and similar links, or any link when openExternally is set, go to
             * handleIntentUrlAction. Unknown-type hits get a temporary child WebView.
             */
            override fun onCreateWindow(webView: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                webView?.setInitialScale(1)
                var url = ""
                if (webView?.hitTestResult?.type in HIT_TEST_TYPES) {
                    val handler: Handler? = Looper.myLooper()?.let { Handler(it) }
                    val message: Message? = handler?.obtainMessage()
                    webView?.requestFocusNodeHref(message)
                    url = message?.data?.getString("url") ?: ""
                    if (url.isNotEmpty() && url != BLANK_URL && (url.isNonStandardUrlScheme() || openExternally)) {
                        return handleIntentUrlAction(webView, url, openExternally)
                    }
                } else if (webView?.hitTestResult?.type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    handleUnknownHitTestResult(webView, resultMsg, openExternally)
                    return true
                }
                // Link target of the element that opened the window
                val href: String? = (webView?.hitTestResult as WebView.HitTestResult).extra

                href?.linkForPdf()?.let {
                    this@CombinedWebViewPresenter.view?.showLoading()
                    this@CombinedWebViewPresenter.view?.loadWebPage(
                        isIconUrl(it).getIfOrElse(url, it),
                        openExternally.getIfOrElse(null, customScript),
                        openExternally.getIfOrElse(false, needDefaultScript)
                    )
                }
                // The super implementation returns false, so no new window is created; the link,
                // if any, was already loaded in the current view.
                return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg)
            }

            /**
             * The prompt goes to the view only when a callback exists to answer it.
             */
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                callback?.let { view?.onLocationPermissionsRequest(origin, callback) }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (title != null) {
                    this@CombinedWebViewPresenter.view?.setTitle(title)
                }
            }

            /**
             * Returning true means the file callback must be answered by the view, which now owns
             * it.
             */
            override fun onShowFileChooser(webView: WebView?, uploadBase64: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                view?.showFileChooser(uploadBase64, fileChooserParams)
                return true
            }

            /**
             * Only camera capture is handled: a request for video and audio gets video granted
             * alone, directly when CAMERA is held and otherwise after the view asks. Requests
             * without video are denied.
             */
            override fun onPermissionRequest(request: PermissionRequest?) {
                request?.let {
                    if (request.resources?.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) == true) {
                        if (context.isPermissionGranted(Manifest.permission.CAMERA)) {
                            it.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                        } else {
                            view?.onCameraPermissionsRequest(it)
                        }
                    } else {
                        it.deny()
                    }
                }
            }
        }
    }

    /**
     * Returns true when the URL was handled by the router, an app or a fallback page, and false
     * when nothing could take it or it could not be parsed.
     */
    private fun handleIntentUrlAction(
        view: WebView?,
        requestUrl: String,
        openExternally: Boolean
    ): Boolean {
        try {
            // For intent: URIs the browsable category is added and component and selector are
            // cleared, so resolution goes by action and data rather than a named component.
            val intent = if (requestUrl.contains(INTENT_SCHEME)) {
                Intent.parseUri(requestUrl, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))
            }
            // In external mode the raw URL goes to the router and the intent built above is not
            // started.
            return if (openExternally) {
                router.openWebPage(requestUrl)
                true
            } else {
                // Geo and maps links are pinned to the maps app package.
                if (requestUrl.contains(GEO_SCHEME) || requestUrl.contains(MAP_SCHEME)) {
                    intent.setPackage(MAPS_PACKAGE)
                }

                // The context is a plain Context, and starting an activity from a non-Activity
                // context requires this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                    true
                } else {
                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                    if (fallbackUrl != null) {
                        view?.loadUrl(fallbackUrl)
                        true
                    } else {
                        false
                    }
                }
            }
        } catch (e: URISyntaxException) {
            return false
        }
    }

    /**
     * Serves window.open calls with no hit-test link. A child WebView is given to the new-window
     * transport and only its first navigation matters: non-standard schemes such as "tel:123" go
     * to handleIntentUrlAction, then the child is stopped and removed whatever the URL was.
     */
    private fun handleUnknownHitTestResult(
        webView: WebView?,
        resultMessage: Message?,
        openExternally: Boolean
    ) {
        val unknownTypeResultWebView = webView ?: return
        val context = webView.context ?: return
        val newWebView = WebView(context)

        newWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        unknownTypeResultWebView.addView(newWebView)
        val webViewTransport = resultMessage?.obj as? WebView.WebViewTransport
        webViewTransport?.webView = newWebView
        // Sending the message hands the child view to the WebView, which then navigates it and
        // triggers the override below.
        resultMessage?.sendToTarget()
        newWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val urlHit = request?.url?.toString()
                if (urlHit != null && urlHit.isNonStandardUrlScheme()) {
                    handleIntentUrlAction(unknownTypeResultWebView, urlHit, openExternally)
                }
                newWebView.stopLoading()
                unknownTypeResultWebView.removeView(newWebView)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.clearCache(true)
            }
        }
    }

    /**
     * moduleOrigin is updated before loading, so script injection follows the latest module.
     */
    override fun handleUrl(urlString: String, customScript: String?, needDefaultScript: Boolean, isMicroFrontend: Boolean) {
        moduleOrigin = urlString.urlOrigin()
        if (isMicroFrontend) {
            launchCoroutine {
                runCatching {
                    // Both loads run in parallel. User info is the first emission with data and a
                    // non-loading status; if the flow ends without one, userUuid is null.
                    val getBuildingEntityDeferred = asyncCoroutine { buildingsRepository.getDefaultBuilding() }
                    val getUserInfoEntityDeferred = asyncCoroutine {
                        userInfoRepository.loadUserInfo().firstOrNull { it.data != null && it.status != Status.LOADING }
                    }
                    val entities = getBuildingEntityDeferred.await() to getUserInfoEntityDeferred.await()?.data
                    // The URL is built and loaded on the main dispatcher because it calls the
                    // view; any failure above is logged and nothing is loaded.
                    inMain { buildUrl(urlString, entities.first, entities.second, customScript, needDefaultScript) }
                }.onFailure { Timber.e(it, "Unable to handle URL") }
            }
        } else {
            // Only the lang parameter is added here, lowercased: "en-US" becomes "en-us".
            val deviceLanguage = sharedPreferences.getSelectedLanguage()?.languageCode ?: Locale.getDefault().toLanguageTag()
            view?.loadWebPage(
                Uri.parse(urlString)
                    .addOrReplaceParameter(QUERY_PARAM_LANG, deviceLanguage.lowercase(Locale.getDefault()))
                    .toString(),
                customScript, needDefaultScript
            )
        }
        // The config is requested in both modes, alongside the page load.
        onLoadConfig(urlString)
    }

    /**
     * Stores the script settings for later reloads such as back and popup, then adds lang and
     * locale through prepareUrl.
     */
    override fun loadWebPage(url: String, customScript: String?, needDefaultScript: Boolean) {
        this.customScript = customScript
        this.needDefaultScript = needDefaultScript
        view?.loadWebPage(prepareUrl(url), customScript, needDefaultScript)
    }

    /**
     * Null keys request nothing.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.apply {
            localizationProvider.getValues(this) { view?.setLocalization(it) }
        }
    }

    override fun onLoadConfig(url: String) {
        val header = DefaultHeader(true)

        coroutineScope.launch(dispatchersProvider.io) {
            runCatching {
                val config = Moshi.Builder().build()
                    .adapter(ConfigData::class.java)
                    .fromJson(URL("$url/config.json").readBytes().toString(Charsets.UTF_8))
                if (config != null) {
                    view?.setHeader(config.defaultHeader)
                    view?.setFooter(config.defaultFooter)
                } else {
                    view?.setHeader(header)
                }
            }.onFailure {
                Timber.w(it, "Unable to get the config. Setting default header.")
                view?.setHeader(header)
            }
        }
    }

    /**
     * True only for a non-blank valid URL ending in an image extension; the check is
     * case-sensitive, so "a.png" matches and "a.PNG" does not.
     */
    private fun isIconUrl(url: String?): Boolean =
        url?.takeIf { it.isNotBlank() }?.takeIf { URLUtil.isValidUrl(it) }?.let { existingUrl ->
            IMAGE_EXTENSIONS.any(existingUrl::endsWith)
        } ?: false

    private fun String.isNonStandardUrlScheme(): Boolean = SCHEMES_NEEDING_INTENT.any { this.contains(it) }

    /**
     * Only strings the URL check rejects can be deep links, so a normal http URL containing the
     * prefix is not treated as one.
     */
    private fun String.isDeeplinkUrl(): Boolean = URLUtil.isValidUrl(this).not() && this.contains(DEEPLINK_PREFIX)

    private fun isValidForHistory(url: String) = !url.contains(REDIRECT_PREFIX)

    /**
     * Certificate selection stays off unless the preference is set.
     */
    private fun isCertificateSelectionEnabled() = sharedPreferences.getBoolean(ENABLE_CERTIFICATE_SELECTION, false)

    /**
     * Opens the system key chooser for the requested key types, issuers, host and port, with no
     * alias preselected; the choice goes to CertAliasCallback.
     */
    override fun onClientCertRequest(activity: Activity, clientCertRequest: ClientCertRequest) {
        KeyChain.choosePrivateKeyAlias(
            activity,
            CertAliasCallback(this, clientCertRequest),
            clientCertRequest.keyTypes,
            clientCertRequest.principals,
            clientCertRequest.host,
            clientCertRequest.port,
            null
        )
    }

    /** Answers the certificate request with the chosen [alias]'s key and chain; no alias cancels it. */
    class ProceedClientCertCoroutine(
        private val alias: String?,
        private val clientCertRequest: ClientCertRequest,
        private val presenter: CombinedWebViewPresenter
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * No alias cancels the request; a failure while reading the key or chain is logged and
         * ignores it instead.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            val chosen = alias
            if (chosen == null) {
                clientCertRequest.cancel()
            } else {
                runCatching {
                    clientCertRequest.proceed(
                        KeyChain.getPrivateKey(presenter.context, chosen),
                        KeyChain.getCertificateChain(presenter.context, chosen)
                    )
                }.onFailure {
                    Timber.e(it, "Unable to proceed with private keys")
                    clientCertRequest.ignore()
                }
            }
        }
    }

    /**
     * Sets lang to the lowercased code and locale to it as is: "en-US" gives lang=en-us and
     * locale=en-US, replacing any existing values.
     */
    override fun prepareUrl(urlString: String): String {
        val deviceLanguage = sharedPreferences.getSelectedLanguage()?.languageCode ?: Locale.getDefault().toLanguageTag()
        val url = Uri.parse(urlString)
            .addOrReplaceParameter(QUERY_PARAM_LANG, deviceLanguage.lowercase(Locale.getDefault()))
            .addOrReplaceParameter(QUERY_PARAM_LOCALE, deviceLanguage)
        return url.toString()
    }

    companion object {
        private const val SELECTED_ENVIRONMENT = "selected_environment"
        private const val SELECTED_FARM = "selected_farm"
        private const val DEFAULT_BASE_URL = "https://www.app.example"
        private const val QUERY_PARAM_AUTH_TOKEN = "authToken"
        private const val QUERY_PARAM_BUILDING_UUID = "buildingUuid"
        private const val QUERY_PARAM_BRAND = "appBrand"
        private const val QUERY_PARAM_LOCALE = "locale"
        private const val QUERY_PARAM_USER_UUID = "userUuid"
        private const val QUERY_PARAM_API_URL = "apiUrl"
        private const val QUERY_PARAM_LANG = "lang"
        private const val ACTION_JWT_REFRESH_TOKEN_FAILED = "jwt_refresh_failed"
        private const val JWT_REFRESH_TOKEN_FAILED_EXCEPTION = "jwt_refresh_fail_reason"
        private const val BLANK_URL = "about:blank"
        private const val DEEPLINK_ERROR_DESCRIPTION = "net::ERR_UNKNOWN_URL_SCHEME"
        private const val PDF_EXTENSION = ".pdf"
        private const val PDF_VIEW_PREFIX = "docs.google.com/gview?embedded=true&url="
        private const val DEEPLINK_PREFIX = "browse://open?"
        private const val REDIRECT_PREFIX = "https://www.google.com/url?sa=D&q="
        private const val ENABLE_CERTIFICATE_SELECTION = "enable-certificate-selection"
        private const val INTENT_SCHEME = "intent:"
        private const val GEO_SCHEME = "geo:"
        private const val MAP_SCHEME = "google.com/maps"
        private const val MAPS_PACKAGE = "com.google.android.apps.maps"

        /**
         * Entries are substrings, host fragments as well as scheme prefixes, matched anywhere by
         * isNonStandardUrlScheme.
         */
        private val SCHEMES_NEEDING_INTENT = arrayOf(
            "tel:",
            "sms:",
            "mailto:",
            "smsto:",
            INTENT_SCHEME,
            GEO_SCHEME,
            "google.com/maps",
            "market:",
            "maps.google.com"
        )
        private val IMAGE_EXTENSIONS = arrayOf(
            ".apng",
            ".avif",
            ".gif",
            ".jpg",
            ".jpeg",
            ".jfif",
            ".pjpeg",
            ".pjp",
            ".png",
            ".svg",
            ".webp",
            ".bmp",
            ".ico",
            ".cur",
            ".tif",
            ".tiff"
        )
        /**
         * Hit types whose href onCreateWindow reads through requestFocusNodeHref.
         */
        private val HIT_TEST_TYPES = arrayOf(
            WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE,
            WebView.HitTestResult.GEO_TYPE,
            WebView.HitTestResult.EMAIL_TYPE,
            WebView.HitTestResult.PHONE_TYPE,
            WebView.HitTestResult.SRC_ANCHOR_TYPE
        )
    }
}
