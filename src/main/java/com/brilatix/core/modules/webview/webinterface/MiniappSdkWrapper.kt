/*
 * Connects a mini-app web page to MiniAppWebSDK: each handler reads or asks the SDK for a value,
 * turns it into a small JavaScript snippet and passes it to EvaluateJavascriptCallback. Every
 * snippet is an immediately invoked function that dispatches a window CustomEvent named
 * 'hqoSdkEvents', whose detail holds the response event name and the data. Brand, JWT and header
 * handlers build and send their script at once on the calling thread. The others launch a
 * coroutine on the IO dispatcher of the injected scope, call the SDK there, and log any Throwable
 * with Timber instead of sending a response.
 */
package com.brilatix.core.modules.webview.webinterface

import android.webkit.ValueCallback
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.core.modules.miniappsdkjscallback.MiniappSdkJSCallback
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Implements MiniappSdkJSCallback by sending every answer through javascriptCallback rather than
 * returning it, so callers get results only as page events.
 */
class MiniappSdkWrapper(
    private val sdk: MiniAppWebSDK,
    @DefaultCoroutineScope private val scope: CoroutineScope,
    @DefaultDispatchersProvider private val dispatchersProvider: DispatchersProvider,
    private val javascriptCallback: EvaluateJavascriptCallback) : MiniappSdkJSCallback {

    /**
     * Each constant is passed as the eventName argument and equals the 'event' string written
     * inside the matching script, so a rename must change both places.
     */
    companion object {
        private const val BRAND_RESPONSE = "getBrandResponse"

        private const val BUILDINGS_RESPONSE = "getBuildingsResponse"

        private const val BUILDING_RESPONSE = "getBuildingResponse"

        private const val GET_HOST_INFO_RESPONSE = "getHostInfoResponse"

        private const val GET_JWT_RESPONSE = "getJWTResponse"

        private const val GET_PAYMENT_METHODS_RESPONSE = "getPaymentMethodsResponse"

        private const val STORAGE_RESPONSE = "getStorageResponse"

        private const val THEME_RESPONSE = "getThemeResponse"

        private const val USER_RESPONSE = "getUserResponse"

        private const val HIDE_HEADER_RESPONSE = "hideHeaderResponse"

        private const val INIT_RESPONSE = "initResponse"

        private const val SHOW_HEADER_RESPONSE = "showHeaderResponse"

        private const val TOKENIZE_CARD = "tokenizeCardResponse"
    }

    /**
     * Reads sdk.brand without a coroutine, so the script is built and handed over on the thread
     * that called this method.
     */
    override fun handleGetBrand() {
        val brand = sdk.brand
        val jsBrandCallback = "(function() { var brandEvent = " +
                "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                "'getBrandResponse','data': '%s'}});" +
                "window.dispatchEvent(brandEvent); })();"

        // The brand is escaped before format puts it inside the single-quoted data literal, while
        // the unescaped value is passed as the trailing argument.
        javascriptCallback.evaluateJavascript(jsBrandCallback.format(escapeJsString(brand)), null, BRAND_RESPONSE, brand)
    }

    /**
     * Makes any value safe to place between single quotes in the JavaScript template; for example
     * a'b becomes a\'b and a line break becomes \n, so the literal cannot end early or break the
     * script.
     */
    private fun escapeJsString(value: Any?): String {
        // Kotlin's toString on a null Any? gives the text null, so a missing value reaches the
        // page as the string 'null' rather than failing here.
        val text = value.toString()
        val builder = StringBuilder(text.length)
        for (c in text) {
            // Backslash is escaped first as its own case, so the backslashes added for other
            // characters are never doubled again.
            when (c) {
                '\\' -> builder.append("\\\\")
                '\'' -> builder.append("\\'")
                '"' -> builder.append("\\\"")
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                '<' -> builder.append("\\u003C")
                '\u2028' -> builder.append("\\u2028")
                '\u2029' -> builder.append("\\u2029")
                else -> if (c < ' ') builder.append("\\u%04X".format(c.code)) else builder.append(c)
            }
        }
        return builder.toString()
    }

    override fun handleGetBuildings() {
        // The SDK call runs on the IO dispatcher of the injected scope, so this method returns
        // before the response event is dispatched.
        scope.coLaunchCoroutine(dispatcher = dispatchersProvider.io) {
            try {
                val buildings = sdk.getBuildings()
                val jsBuildingsCallback = "(function() { var buildingsEvent = " +
                        "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                        "'getBuildingsResponse','data': '%s'}});" +
                        "window.dispatchEvent(buildingsEvent); })();"
                javascriptCallback.evaluateJavascript(jsBuildingsCallback.format(escapeJsString(buildings)), null, BUILDINGS_RESPONSE, buildings)
            } catch (t: Throwable) {
                Timber.e(t, "Unable to get buildings")
            }
        }
    }

    override fun handleGetCurrentBuilding() {
        scope.coLaunchCoroutine(dispatcher = dispatchersProvider.io) {
            try {
                val building = sdk.getCurrentBuilding()
                val jsBuildingCallback = "(function() { var buildingEvent = " +
                        "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                        "'getBuildingResponse','data': '%s'}});" +
                        "window.dispatchEvent(buildingEvent); })();"
                // orEmpty applies only to the trailing argument; the script itself still receives
                // escapeJsString's text for the building.
                javascriptCallback.evaluateJavascript(jsBuildingCallback.format(escapeJsString(building)), null, BUILDING_RESPONSE, building.orEmpty())
            } catch (t: Throwable) {
                Timber.e(t, "Unable to get building")
            }
        }
    }

    /**
     * The host info follows the same async path, and errors are only logged.
     */
    override fun handleGetHostInfo() {
        scope.coLaunchCoroutine(dispatcher = dispatchersProvider.io) {
            try {
                val hostInfo = sdk.getHostInfo()
                val jsGetHostInfoCallback = "(function() { var getHostInfoEvent = " +
                        "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                        "'getHostInfoResponse','data': '%s'}});" +
                        "window.dispatchEvent(getHostInfoEvent); })();"
                javascriptCallback.evaluateJavascript(jsGetHostInfoCallback.format(escapeJsString(hostInfo)), null, GET_HOST_INFO_RESPONSE, hostInfo)
            } catch (t: Throwable) {
                Timber.e(t, "Unable to get host info")
            }
        }
    }

    /**
     * Reads the token property at once on the calling thread; the JWT is escaped like every other
     * string payload before it is put into the script.
     */
    override fun handleGetJwt() {
        val jwt = sdk.JWTToken
        val jsGetJwtCallback = "(function() { var jwtEvent = " +
                "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                "'getJWTResponse','data': '%s'}});" +
                "window.dispatchEvent(jwtEvent); })();"
        javascriptCallback.evaluateJavascript(jsGetJwtCallback.format(escapeJsString(jwt)), null, GET_JWT_RESPONSE, jwt)
    }

    /**
     * Payment methods are requested on IO and returned as an escaped string in the data field.
     */
    override fun handleGetPaymentMethods() {
        scope.coLaunchCoroutine(dispatcher = dispatchersProvider.io) {
            try {
                val paymentMethods = sdk.getPaymentMethods()
                val jsGetPaymentMethodsCallback = "(function() { var paymentMethodsEvent = " +
                        "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                        "'getPaymentMethodsResponse','data': '%s'}});" +
                        "window.dispatchEvent(paymentMethodsEvent); })();"
                javascriptCallback.evaluateJavascript(jsGetPaymentMethodsCallback.format(escapeJsString(paymentMethods)), null, GET_PAYMENT_METHODS_RESPONSE, paymentMethods)
            } catch (t: Throwable) {
                Timber.e(t, "Unable to get payment methods")
            }
        }
    }

    /**
     * The key, which may be null, is passed to getStorageObject unchanged, and the stored data is
     * returned through getStorageResponse.
     */
    override fun handleGetStorage(key: String?) {
        scope.coLaunchCoroutine(dispatcher = dispatchersProvider.io) {
            try {
                val data = sdk.getStorageObject(key)
                val jsGetStorageCallback = "(function() { var customStorageEvent = " +
                        "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                        "'getStorageResponse','data': '%s'}});" +
                        "window.dispatchEvent(customStorageEvent); })();"
                javascriptCallback.evaluateJavascript(jsGetStorageCallback.format(escapeJsString(data)), null, STORAGE_RESPONSE, data)
            } catch (t: Throwable) {
                Timber.e(t, "Unable to get storage object")
            }
        }
    }

    /**
     * Fetches the theme on IO; the response event is getThemeResponse.
     */
    override fun handleGetTheme() {
        scope.coLaunchCoroutine(dispatcher = dispatchersProvider.io) {
            try {
                val theme = sdk.getTheme()
                val jsGetThemeCallback = "(function() { var themeEvent = " +
                        "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                        "'getThemeResponse','data': '%s'}});" +
                        "window.dispatchEvent(themeEvent); })();"
                javascriptCallback.evaluateJavascript(jsGetThemeCallback.format(escapeJsString(theme)), null, THEME_RESPONSE, theme)
            } catch (t: Throwable) {
                Timber.e(t, "Unable to get theme")
            }
        }
    }

    /**
     * Fetches the user on IO; a failure logs the error, and no getUserResponse event is
     * dispatched.
     */
    override fun handleGetUser() {
        scope.coLaunchCoroutine(dispatcher = dispatchersProvider.io) {
            try {
                val user = sdk.getUser()
                val jsGetUserCallback = "(function() { var userEvent = " +
                        "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                        "'getUserResponse','data': '%s'}});" +
                        "window.dispatchEvent(userEvent); })();"
                javascriptCallback.evaluateJavascript(jsGetUserCallback.format(escapeJsString(user)), null, USER_RESPONSE, user)
            } catch (t: Throwable) {
                Timber.e(t, "Unable to get user")
            }
        }
    }

    /**
     * Unlike the other handlers, data here is an object literal with a boolean, not a quoted
     * string, so the template needs no format call or escaping.
     */
    override fun handleHideHeader() {
        val jsHideHeaderCallback = "(function() { var hideHeaderResponse = " +
                "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                "'hideHeaderResponse','data': { 'visible': false }}});" +
                "window.dispatchEvent(hideHeaderResponse); })();"
        // The trailing argument repeats the object literal as plain text for the receiver of the
        // callback.
        javascriptCallback.evaluateJavascript(jsHideHeaderCallback, null, HIDE_HEADER_RESPONSE, "{ 'visible': false }")

    }

    /**
     * Passes appUuid and the optional initial route to sdk.init, then sends its result as the
     * initResponse event once the coroutine finishes.
     */
    override fun handleInit(appUuid: String, initialRoute: String?) {
        scope.coLaunchCoroutine(dispatcher = dispatchersProvider.io) {
            try {
                val initResponse = sdk.init(appUuid, initialRoute)
                val jsInitCallBack = "(function() { var myCustomEvent = " +
                        "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                        "'initResponse','data': '%s'}});" +
                        "window.dispatchEvent(myCustomEvent); })();"
                javascriptCallback.evaluateJavascript(jsInitCallBack.format(escapeJsString(initResponse)), null, INIT_RESPONSE, initResponse)
            } catch (t: Throwable) {
                Timber.e(t, "Unable to init")
            }
        }
    }

    /**
     * Only writes to SDK storage; no event goes back to the page, so a later handleGetStorage is
     * the only way to read the value.
     */
    override fun handleSetStorage(key: String?, value: String?) {
        scope.coLaunchCoroutine(dispatcher = dispatchersProvider.io) {
            try {
                sdk.setStorageObject(key, value)
                // The log line includes both the key and the stored value in full.
                Timber.i("Saved from storage - $key:$value")
            } catch (t: Throwable) {
                Timber.e(t, "Unable to set storage object")
            }
        }
    }

    /**
     * Mirrors handleHideHeader with visible set to true and the showHeaderResponse event name.
     */
    override fun handleShowHeader() {
        val jsShowHeaderCallback =  "(function() { var showHeaderResponse = " +
                "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                "'showHeaderResponse','data': { 'visible': true }}});" +
                "window.dispatchEvent(showHeaderResponse); })();"
        javascriptCallback.evaluateJavascript(jsShowHeaderCallback, null, SHOW_HEADER_RESPONSE, "{ 'visible': true }")

    }

    /**
     * Both ids go to the SDK as Long values; the result is sent as tokenizeCardResponse, the value
     * held by TOKENIZE_CARD.
     */
    override fun handleTokenizePaymentCard(vendorId: Long, customerId: Long) {
        scope.coLaunchCoroutine(dispatcher = dispatchersProvider.io) {
            try {
                val tokenizeCard = sdk.tokenizePaymentCard(vendorId, customerId)
                val jsTokenizeCardCallback = "(function() { var tokenizeCardEvent = " +
                        "new CustomEvent('hqoSdkEvents', {'detail': {'event': " +
                        "'tokenizeCardResponse','data': '%s'}});" +
                        "window.dispatchEvent(tokenizeCardEvent); })();"
                javascriptCallback.evaluateJavascript(jsTokenizeCardCallback.format(escapeJsString(tokenizeCard)), null, TOKENIZE_CARD, tokenizeCard)
            } catch (t: Throwable) {
                Timber.e(t, "Unable to tokenize payment card")
            }
        }
    }

    /**
     * Receives a ready-to-run script, an optional ValueCallback (always null from this class), the
     * response event name and the raw payload values.
     */
    interface EvaluateJavascriptCallback {
        fun evaluateJavascript(script: String, callback: ValueCallback<String>?, eventName: String, vararg args: Any)
    }
}
