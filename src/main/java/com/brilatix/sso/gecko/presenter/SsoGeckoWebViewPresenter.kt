/*
 * Runs a web screen on a GeckoView session and bridges it to native code. loadWebPage builds the
 * URL on the IO dispatcher, then switches to main, attaches delegates to the session that
 * onViewCreated made, opens it and loads the page. A built-in web extension carries messages both
 * ways. Incoming port messages are dispatched by "action" to the mini-app SDK or micro-frontend
 * interfaces. Replies come back through evaluateJavascript as JSON posted on the same port.
 * External-scheme links go to Android intents, and reaching the redirect prefix hides the host and
 * hands the URL to the view.
 */
package com.brilatix.sso.gecko.presenter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.entities.farm.DefaultFarmEntity
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.webview.webinterface.MicroFrontendWebViewInterface
import com.brilatix.core.modules.webview.webinterface.MicroFrontendWebViewInterfaceCallback
import com.brilatix.core.modules.webview.webinterface.MiniappSdkWebViewAppInterface
import com.brilatix.core.modules.webview.webinterface.MiniappSdkWrapper
import com.brilatix.core.utils.extensions.addOrReplaceParameter
import com.brilatix.core.utils.extensions.coInMain
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.core.utils.extensions.fromJson
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.core.utils.extensions.isPermissionGranted
import com.brilatix.core.utils.extensions.linkForPdf
import com.brilatix.sso.gecko.R
import com.brilatix.sso.gecko.contract.SsoGeckoWebViewContract
import org.json.JSONObject
import org.mozilla.geckoview.AllowOrDeny
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoRuntime
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoSessionSettings
import org.mozilla.geckoview.WebExtension
import org.mozilla.geckoview.WebRequestError
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Also serves as the SDK wrapper's EvaluateJavascriptCallback, so results produced by
 * miniAppSdkWrapper return to the page through evaluateJavascript below.
 */
class SsoGeckoWebViewPresenter @Inject constructor(
    private val context: Context,
    internal val router: SsoGeckoWebViewContract.Router,
    private val miniAppWebSDK: MiniAppWebSDK,
    private val sharedPreferences: SharedPreferences,
    private val userUuidProvider: UserUuidProvider,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : SsoGeckoWebViewContract.Presenter, MiniappSdkWrapper.EvaluateJavascriptCallback {
    /**
     * Built on first access, passing this presenter as the callback that receives the wrapper's
     * outgoing JavaScript events.
     */
    internal val miniAppSdkWrapper: MiniappSdkWrapper by lazy {
        MiniappSdkWrapper(miniAppWebSDK, defaultCoroutinesScope, defaultDispatchersProvider, this)
    }

    /**
     * Receives the "finish", "postMessage" and "hideBottomNavigationBar" actions from
     * onPortMessage; on this screen only finish has an effect, closing through the router.
     */
    private val microFrontendWebViewInterface: MicroFrontendWebViewInterface by lazy {
        MicroFrontendWebViewInterface(object : MicroFrontendWebViewInterfaceCallback {
            override fun finish() {
                router.finish()
            }

            override fun hideBottomNavigationBar() = Unit // do nothing

            override fun onNavigationStateChanged() = Unit // do nothing
        })
    }

    /**
     * Built lazily, on the first port message routed to it; each argument binds one SDK action, in
     * the order the constructor declares.
     */
    private val miniAppSdkWebViewAppInterface: MiniappSdkWebViewAppInterface by lazy {
        MiniappSdkWebViewAppInterface(
            InitWrapperCallback(this),
            GetJwtCallback(this),
            GetUserCallback(this),
            GetCurrentBuildingCallback(this),
            GetThemeCallback(this),
            GetBrandCallback(this),
            GetBuildingsCallback(this),
            GetStorageCallback(this),
            SetStorageCallback(this),
            GetPaymentMethodsCallback(this),
            TokenizePaymentCardCallback(this),
            NoOpCallback,
            FinishWebViewAction(this),
            GetHostInfoCallback(this),
            IgnoreFourStringsCallback,
            ShowHeaderNoOpCallback,
            HideHeaderNoOpCallback,
            ShowFooterNoOpCallback,
            HideFooterNoOpCallback,
            NoOpCallback,
            NoOpCallback,
            CloseWebViewAction(this),
            LogOutAction(this)
        )
    }

    /**
     * Nullable so that delegates firing after unbindView reach no view and do nothing.
     */
    private var view: SsoGeckoWebViewContract.View? = null
    /**
     * Records the URL handed to the session, which is the prepared URL or the raw one if
     * preparation failed. It is set before the session check, so it changes even when no session
     * exists.
     */
    internal var loadedUrl: String? = null

    /**
     * Set in onConnect and cleared on disconnect only if the closing port is this one; while it is
     * null, evaluateJavascript drops outgoing messages.
     */
    var messagePort: WebExtension.Port? = null
    /**
     * Created in onViewCreated; if it is still null, startNewGeckoSession only records loadedUrl
     * and loads nothing.
     */
    var geckoSession: GeckoSession? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // With as?, a view that does not implement the contract leaves the field null instead of
        // throwing.
        this.view = view as? SsoGeckoWebViewContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    /**
     * The branches are checked in order. A PDF link is rewritten by linkForPdf. An external page
     * gets only a lowercase "lang" parameter. An internal SSO page gets auth, building, brand,
     * locale, user and API parameters.
     */
    private suspend fun getPreparedUrl(url: String, isSsoInternal: Boolean): String {
        // The stored language wins; otherwise the device locale is used as a language tag, for
        // example "en-US".
        val languageCode = sharedPreferences.getSelectedLanguage()?.languageCode ?: Locale.getDefault().toLanguageTag()
        // This compares the last four characters, so "a.pdf" matches but "a.pdf?x=1" and "A.PDF"
        // do not. A URL that already contains the viewer prefix is skipped, so it is never wrapped
        // twice.
        if (url.takeLast(4) == ".pdf" && !url.contains("docs.google.com/gview?embedded=true&url=")) {
            return url.linkForPdf()
        }

        if (!isSsoInternal) {
            return Uri.parse(url).addOrReplaceParameter("lang", languageCode.lowercase(Locale.getDefault())).toString()
        }

        // The stored token is sent with a "bearer " prefix inside the query string.
        val token = "bearer ${sharedPreferences.getString("AUTH_TOKEN", "") ?: ""}"
        val buildingUuid = defaultBuildingUuidProvider.getDefaultBuildingUuid()
        val userUuid = userUuidProvider.getUserUuid()
        val selectedFarmString = sharedPreferences.getString("selected_farm", null)
        // The selected farm is stored as JSON; when it is absent or has no url, the fixed default
        // base below is used.
        val selectedFarm = selectedFarmString?.fromJson<DefaultFarmEntity>()
        val baseApiUrl = selectedFarm?.url ?: "https://www.app.example"
        val apiUrl = Uri.parse(baseApiUrl).let { "${it.scheme}://${it.host}" }
        // "locale" receives the tag in its original case, unlike "lang" in the external branch.
        return Uri.parse(url)
            .addOrReplaceParameter("authToken", token)
            .addOrReplaceParameter("buildingUuid", buildingUuid)
            .addOrReplaceParameter("appBrand", "EXAMPLEBRAND")
            .addOrReplaceParameter("locale", languageCode)
            .addOrReplaceParameter("userUuid", userUuid)
            .addOrReplaceParameter("apiUrl", apiUrl)
            .toString()
    }

    /**
     * The session is created here but not opened; startNewGeckoSession later adds delegates, opens
     * it on the shared runtime and loads a URL.
     */
    override fun onViewCreated() {
        view?.setWebViewHostVisibility(View.VISIBLE)
        geckoSession = GeckoSession(
            GeckoSessionSettings.Builder()
                .usePrivateMode(false)
                .useTrackingProtection(true)
                .userAgentMode(GeckoSessionSettings.USER_AGENT_MODE_MOBILE)
                .suspendMediaWhenInactive(true)
                .allowJavascript(true)
                .build()
        )
    }

    public override fun onViewDestroyed() {
        // The session is stopped before it is closed.
        geckoSession?.let {
            it.stop()
            it.close()
        }
    }

    /**
     * The page is not given script to run. It receives {"action": eventName, "data": quoted first
     * arg} over the extension port. Example: the argument say "hi" is sent as data "say \"hi\"",
     * with inner quotes escaped and the whole value wrapped in quotes.
     */
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?, eventName: String, vararg args: Any) {
        try {
            messagePort?.let {
                val outgoingMessage = JSONObject()
                outgoingMessage.put("action", eventName)
                outgoingMessage.put("data", "\"" + (args.firstOrNull() as String).replace("\"", "\\\"") + "\"")
                it.postMessage(outgoingMessage)
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Unable to evaluate javascript in gecko")
        }
    }

    /**
     * Sends the same local broadcast action used for a failed JWT refresh, with a RuntimeException
     * as the reason, so SDK logout goes through the receivers of that action.
     */
    override fun handleLogOut() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("jwt_refresh_failed")
                .putExtra("jwt_refresh_fail_reason", RuntimeException("MinAppSDK logout error"))
        )
    }

    override fun loadLocalization(keys: List<String>?) = Unit

    /**
     * Returns true only when an activity resolved and was started; every failure path returns
     * false.
     */
    private fun handleIntentUrlAction(url: String): Boolean {
        var result = false

        try {
            val intent = if (url.startsWith("intent:")) {
                // For intent: URIs, the BROWSABLE category is added and component and selector are
                // cleared. Resolution then uses action, data and categories, not an explicit
                // target named in the URI.
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }

            if (url.startsWith("geo:") || url.startsWith("google.com/maps")) {
                intent?.setPackage("com.google.android.apps.maps")
            }

            // NEW_TASK is needed because startActivity is called on a Context that may not be an
            // Activity.
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // When no activity resolves, for example when the pinned maps app is missing, nothing
            // opens and the result stays false.
            if (intent?.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                result = true
            }

        } catch (throwable: Throwable) {
            Timber.e(throwable, "Unable to start application")
        }

        return result
    }

    private fun getMessageDelegate() = object : WebExtension.MessageDelegate {
        // Each new connection replaces messagePort and installs a fresh port delegate on it.
        override fun onConnect(port: WebExtension.Port) {
            messagePort = port
            messagePort?.setDelegate(getPortDelegate())
        }
    }

    private fun getPortDelegate() = object : WebExtension.PortDelegate {
        override fun onDisconnect(port: WebExtension.Port) {
            // The identity check keeps a stale port's disconnect from clearing a newer port.
            if (port == messagePort) {
                messagePort = null
            }
        }

        // Only JSONObject messages are handled; other types are ignored. getString throws if
        // "data" or "action" is missing, and an unknown action matches no branch and does nothing.
        override fun onPortMessage(message: Any, port: WebExtension.Port) {
            (message as? JSONObject)?.let { json ->
                val data = json.getString("data")
                // Most actions go to the SDK interface. "finish", "postMessage" and
                // "hideBottomNavigationBar" go to the micro-frontend interface instead.
                when (json.getString("action")) {
                    "init" -> miniAppSdkWebViewAppInterface.init(data)
                    "setHeader" -> miniAppSdkWebViewAppInterface.setHeader(data)
                    "getJWT" -> miniAppSdkWebViewAppInterface.getJWT(data)
                    "getUser" -> miniAppSdkWebViewAppInterface.getUser(data)
                    "getBuilding" -> miniAppSdkWebViewAppInterface.getBuilding(data)
                    "getTheme" -> miniAppSdkWebViewAppInterface.getTheme(data)
                    "getBrand" -> miniAppSdkWebViewAppInterface.getBrand(data)
                    "getBuildings" -> miniAppSdkWebViewAppInterface.getBuildings(data)
                    "getStorage" -> miniAppSdkWebViewAppInterface.getStorage(data)
                    "setStorage" -> miniAppSdkWebViewAppInterface.setStorage(data)
                    "getPaymentMethods" -> miniAppSdkWebViewAppInterface.getPaymentMethods(data)
                    "tokenizeCard" -> miniAppSdkWebViewAppInterface.tokenizeCard(data)
                    "back" -> miniAppSdkWebViewAppInterface.back(data)
                    "finish" -> microFrontendWebViewInterface.finish(data)
                    "getHostInfo" -> miniAppSdkWebViewAppInterface.getHostInfo(data)
                    "logout" -> miniAppSdkWebViewAppInterface.logout(data)
                    "postMessage" -> microFrontendWebViewInterface.postMessage(data)
                    "showHeader" -> miniAppSdkWebViewAppInterface.showHeader(data)
                    "hideHeader" -> miniAppSdkWebViewAppInterface.hideHeader(data)
                    "showFooter" -> miniAppSdkWebViewAppInterface.showFooter(data)
                    "hideBottomNavigationBar" -> microFrontendWebViewInterface.hideBottomNavigationBar(data)
                    "hideFooter" -> miniAppSdkWebViewAppInterface.hideFooter(data)
                    "enableBackSwipe" -> miniAppSdkWebViewAppInterface.enableBackSwipe(data)
                    "disableBackSwipe" -> miniAppSdkWebViewAppInterface.disableBackSwipe(data)
                    "close" -> miniAppSdkWebViewAppInterface.close(data)
                    "closeWebView" -> miniAppSdkWebViewAppInterface.closeWebView(data)
                }
            }
        }
    }

    /**
     * Must run on main after onViewCreated. The delegates capture initialUrl and redirectUrl, and
     * every later navigation in this session is judged against them.
     */
    private fun startNewGeckoSession(initialUrl: String, redirectUrl: String) {
        loadedUrl = initialUrl
        geckoSession?.let { session ->
            session.progressDelegate = object : GeckoSession.ProgressDelegate {
                // The spinner is shown on every page start and hidden in onPageStop, whether or
                // not the load succeeded.
                override fun onPageStart(session: GeckoSession, url: String) {
                    super.onPageStart(session, url)
                    view?.showLoading()
                }

                override fun onPageStop(session: GeckoSession, success: Boolean) {
                    super.onPageStop(session, success)
                    view?.hideLoading()
                }
            }

            session.contentDelegate = object : GeckoSession.ContentDelegate {
                override fun onTitleChange(session: GeckoSession, title: String?) {
                    super.onTitleChange(session, title)
                    // Blank or null titles are ignored, so the previous title stays visible.
                    if (!title.isNullOrBlank()) {
                        view?.setTitle(title ?: "")
                    }
                }
            }

            session.navigationDelegate = object : GeckoSession.NavigationDelegate {
                override fun onLoadError(
                    session: GeckoSession,
                    uri: String?,
                    error: WebRequestError
                ): GeckoResult<String>? {
                    // Replaces the failed page with a local HTML string resource formatted with
                    // initialUrl twice, not the failing uri. The parent's default result is then
                    // returned.
                    val loader = GeckoSession.Loader()
                    session.load(
                        loader.data(
                            context.getString(
                                R.string.webview_no_connection,
                                initialUrl,
                                initialUrl
                            ), "text/html"
                        )
                    )
                    return super.onLoadError(session, uri, error)
                }

                override fun onLoadRequest(
                    session: GeckoSession,
                    request: GeckoSession.NavigationDelegate.LoadRequest
                ): GeckoResult<AllowOrDeny>? {
                    // This tests initialUrl, which getPreparedUrl normally rewrites already. The
                    // branch matters when preparation failed and the raw ".pdf" URL was passed
                    // through.
                    if (initialUrl.takeLast(4) == ".pdf" && !initialUrl.contains("docs.google.com/gview?embedded=true&url=")) {
                        session.loadUri(initialUrl.linkForPdf())
                        return GeckoResult.deny()
                    }

                    // This is a substring match, so an https URL that contains "maps.google.com"
                    // also leaves the session. Navigation is denied even when no app could open
                    // the link.
                    return if (externalSchemes.any { request.uri.contains(it) }) {
                        handleIntentUrlAction(request.uri)
                        GeckoResult.deny()
                    } else if (request.uri.startsWith(redirectUrl)) {
                        // The host is hidden as soon as the redirect prefix is requested. The load
                        // is still allowed, so onLocationChange can deliver the final URL.
                        view?.setWebViewHostVisibility(View.INVISIBLE)
                        GeckoResult.allow()
                    } else {
                        GeckoResult.allow()
                    }
                }

                override fun onLocationChange(
                    session: GeckoSession,
                    url: String?,
                    perms: MutableList<GeckoSession.PermissionDelegate.ContentPermission>
                ) {
                    super.onLocationChange(session, url, perms)
                    // This fires for every location under the prefix, so the view may receive more
                    // than one redirect URL.
                    if (url?.startsWith(redirectUrl) == true) {
                        view?.handleRedirectUrl(url)
                    }
                }
            }

            session.promptDelegate = object : GeckoSession.PromptDelegate {
                override fun onChoicePrompt(
                    session: GeckoSession,
                    prompt: GeckoSession.PromptDelegate.ChoicePrompt
                ): GeckoResult<GeckoSession.PromptDelegate.PromptResponse> {
                    // The result stays pending until the view completes it with the user's choice;
                    // without a bound view it never completes.
                    val result = GeckoResult<GeckoSession.PromptDelegate.PromptResponse>()
                    view?.showGeckoChoicePrompt(session, prompt, result)
                    return result
                }

                override fun onFilePrompt(session: GeckoSession, prompt: GeckoSession.PromptDelegate.FilePrompt): GeckoResult<GeckoSession.PromptDelegate.PromptResponse>? {
                    // Returns null when no view is bound.
                    return view?.showFileChooser(session, prompt)
                }
            }

            session.permissionDelegate = object : GeckoSession.PermissionDelegate {
                override fun onAndroidPermissionsRequest(
                    session: GeckoSession,
                    permissions: Array<out String>?,
                    callback: GeckoSession.PermissionDelegate.Callback
                ) {
                    // A non-empty list goes to the view to request the Android permissions; a null
                    // or empty list falls back to the interface's default.
                    if (permissions?.isNotEmpty() == true) {
                        view?.requestAndroidPermission(session, permissions, callback)
                    } else {
                        super.onAndroidPermissionsRequest(session, permissions, callback)
                    }
                }

                override fun onContentPermissionRequest(session: GeckoSession, perm: GeckoSession.PermissionDelegate.ContentPermission): GeckoResult<Int>? {
                    // Every content permission request is denied without asking.
                    return GeckoResult.fromValue(GeckoSession.PermissionDelegate.ContentPermission.VALUE_DENY)
                }

                override fun onMediaPermissionRequest(
                    session: GeckoSession,
                    uri: String,
                    video: Array<out GeckoSession.PermissionDelegate.MediaSource>?,
                    audio: Array<out GeckoSession.PermissionDelegate.MediaSource>?,
                    callback: GeckoSession.PermissionDelegate.MediaCallback
                ) {
                    // Grants only when each requested media kind already has its Android
                    // permission; no prompt is shown here. Example: video requested without camera
                    // permission is rejected, even if audio is allowed.
                    if ((video.isNullOrEmpty() || context.isPermissionGranted(Manifest.permission.CAMERA)) &&
                        (audio.isNullOrEmpty() || context.isPermissionGranted(Manifest.permission.RECORD_AUDIO))
                    ) {
                        // Only the first source of each kind is granted; for a kind that was not
                        // requested, null is passed.
                        callback.grant(video?.firstOrNull(), audio?.firstOrNull())
                    } else {
                        callback.reject()
                    }
                }
            }

            // The runtime lives in the companion, so it is created once and reused by later
            // presenters. GeckoView supports a single runtime per process.
            if (geckoRuntime == null) {
                geckoRuntime = GeckoRuntime.create(context)
            }

            // These settings are applied again on every session start, including enterprise roots,
            // which lets certificates from the device's user CA store be trusted.
            geckoRuntime?.let { runtime ->
                runtime.settings.setEnterpriseRootsEnabled(true)
                runtime.settings.setRemoteDebuggingEnabled(false)
                runtime.settings.setConsoleOutputEnabled(false)
                runtime.settings.setDoubleTapZoomingEnabled(true)
                // Installs the bundled messaging extension from assets if needed and attaches the
                // message delegate for the "browser" native app. This completes asynchronously, so
                // the page can start loading before the port exists.
                runtime.webExtensionController.ensureBuiltIn(
                    "resource://android/assets/messaging/",
                    "messaging@example.com"
                ).accept(
                    { extension -> extension?.setMessageDelegate(getMessageDelegate(), "browser") },
                    { throwable -> Timber.e(throwable) }
                )

                // Opening must come before loadUri below; the session is opened only on the shared
                // runtime.
                session.open(runtime)
            }
            // The view attaches the session to its GeckoView before loading starts.
            view?.setGeckoSession(session)
            session.loadUri(initialUrl)
        }
    }


    /**
     * Preparation runs on IO because the UUID providers are suspending. On any failure the raw url
     * is loaded without added parameters, so the page still opens.
     */
    override fun loadWebPage(url: String, redirectUrl: String, isSsoInternal: Boolean) {
        defaultCoroutinesScope.coLaunchCoroutine(dispatcher = defaultDispatchersProvider.io) {
            try {
                val preparedUrl = getPreparedUrl(url, isSsoInternal)
                coInMain(defaultDispatchersProvider.main) {
                    startNewGeckoSession(preparedUrl, redirectUrl)
                }
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Unable to prepare URL for gecko")
                coInMain(defaultDispatchersProvider.main) {
                    startNewGeckoSession(url, redirectUrl)
                }
            }
        }
    }

    companion object {
        /**
         * Public and shared across instances; startNewGeckoSession creates it lazily, and nothing
         * shown here releases it.
         */
        var geckoRuntime: GeckoRuntime? = null
        /**
         * Each navigation URI is matched against these by substring in onLoadRequest; the two map
         * entries are host fragments, not schemes.
         */
        private val externalSchemes: Array<String> =
            arrayOf(
                "tel:",
                "sms:",
                "mailto:",
                "smsto:",
                "intent:",
                "geo:",
                "google.com/maps",
                "market:",
                "maps.google.com"
            )
    }
}
