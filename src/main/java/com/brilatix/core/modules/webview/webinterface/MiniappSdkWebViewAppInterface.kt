/*
 * Bridges a mini-app page's JavaScript calls to host-supplied lambdas, with one lambda per exposed
 * method. Most methods ignore their payload and just fire their lambda. The methods init,
 * getStorage, setStorage, tokenizeCard and setHeader first parse the payload as a JSON object and
 * pass selected fields on. If a payload is null or malformed, or a required field is missing, the
 * error is logged and the lambda is skipped, so the page gets no failure signal from this class.
 * These methods are invoked through the WebView bridge, so the lambdas run on its background
 * thread, not the main thread.
 */
package com.brilatix.core.modules.webview.webinterface

import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Nothing is returned to the page here, so any reply must come from the lambda itself.
 */
class MiniappSdkWebViewAppInterface(
    private val initCallback: (String) -> Unit,
    private val getJwtCallback: () -> Unit,
    private val getUserCallback: () -> Unit,
    private val getBuildingCallback: () -> Unit,
    private val getThemeCallback: () -> Unit,
    private val getBrandCallback: () -> Unit,
    private val getBuildingsCallback: () -> Unit,
    private val getStorageCallback: (key: String) -> Unit,
    private val setStorageCallback: (key: String, value: String) -> Unit,
    private val getPaymentMethodsCallback: () -> Unit,
    private val tokenizeCardCallback: (cardId: Long, gatewayId: Long) -> Unit,
    private val backCallback: () -> Unit,
    private val closeCallback: () -> Unit,
    private val getHostCallback: () -> Unit,
    private val setHeaderCallback: (title: String, url: String, ctaIcon: String, workMode: String) -> Unit,
    private val showHeaderCallback: () -> Unit,
    private val hideHeaderCallback: () -> Unit,
    private val showFooterCallback: () -> Unit,
    private val hideFooterCallback: () -> Unit,
    private val enableBackSwipeCallback: () -> Unit,
    private val disableBackSwipeCallback: () -> Unit,
    private val closeWebViewCallback: () -> Unit,
    private val logoutCallback: () -> Unit
) {
    @JavascriptInterface
    fun init(appUUID: String?) {
        // Expects a payload such as {"app_uuid":"abc"}. A null payload becomes an empty string,
        // which JSONObject rejects, so control lands in the catch.
        try {
            val jsonObject = JSONObject(appUUID ?: "")
            initCallback(jsonObject.getString("app_uuid"))
        } catch (e: JSONException) {
            Timber.e(e, "Can't handle app UUID")
        }
    }

    @JavascriptInterface
    fun logout(payload: String?) {
        logoutCallback()
    }

    @JavascriptInterface
    fun getJWT(payload: String?) {
        getJwtCallback()
    }

    @JavascriptInterface
    fun getUser(payload: String?) {
        getUserCallback()
    }

    @JavascriptInterface
    fun getBuilding(payload: String?) {
        getBuildingCallback()
    }

    @JavascriptInterface
    fun getTheme(payload: String?) {
        getThemeCallback()
    }

    @JavascriptInterface
    fun getBrand(payload: String?) {
        getBrandCallback()
    }

    @JavascriptInterface
    fun getBuildings(payload: String?) {
        getBuildingsCallback()
    }

    @JavascriptInterface
    fun getStorage(payload: String?) {
        try {
            // getString coerces non-string values, so {"key": 5} yields "5". A missing key throws,
            // and the callback is skipped.
            val key = JSONObject(payload ?: "").getString("key")
            getStorageCallback(key)
        } catch (e: JSONException) {
            Timber.e(e, "Can't handle key")
        }
    }

    @JavascriptInterface
    fun setStorage(payload: String?) {
        try {
            // Both fields are required. A payload holding only key fails at value, and nothing is
            // stored.
            val jsonObject = JSONObject(payload ?: "")
            val key = jsonObject.getString("key")
            val value = jsonObject.getString("value")
            setStorageCallback(key, value)
        } catch (e: JSONException) {
            Timber.e(e, "Can't handle key and value")
        }
    }

    @JavascriptInterface
    fun getPaymentMethods(payload: String?) {
        getPaymentMethodsCallback()
    }

    @JavascriptInterface
    fun tokenizeCard(payload: String?) {
        try {
            val jsonObject = JSONObject(payload ?: "")
            // getLong accepts numbers or numeric strings, so {"card_id":"12","gateway_id":3}
            // yields (12, 3). Fractional values are truncated.
            val cardId = jsonObject.getLong("card_id")
            val gatewayId = jsonObject.getLong("gateway_id")
            tokenizeCardCallback(cardId, gatewayId)
        } catch (e: JSONException) {
            Timber.e(e, "Can't tokenize card")
        }
    }

    @JavascriptInterface
    fun back(payload: String?) {
        backCallback()
    }

    @JavascriptInterface
    fun close(payload: String?) {
        closeCallback()
    }

    @JavascriptInterface
    fun getHostInfo(payload: String?) {
        getHostCallback()
    }

    @JavascriptInterface
    fun setHeader(payload: String?) {
        try {
            // Unlike the other parsers, this one uses optString, so missing fields become empty
            // strings. For example, {"header_title":"Cart"} gives ("Cart", "", "", ""), and only
            // an unparseable payload reaches the catch.
            val jsonObject = JSONObject(payload ?: "")
            val title = jsonObject.optString(HEADER_PAYLOAD_TITLE_KEY)
            val url = jsonObject.optString(HEADER_PAYLOAD_URL_KEY)
            val ctaIcon = jsonObject.optString(HEADER_PAYLOAD_CTA_ICON_KEY)
            // work_mode is forwarded as raw text and is not checked against HeaderPayloadWorkMode
            // here.
            val workMode = jsonObject.optString(HEADER_PAYLOAD_WORK_MODE_KEY)
            setHeaderCallback(title, url, ctaIcon, workMode)
        } catch (e: JSONException) {
            Timber.e(e, "Can't set header")
        }
    }

    @JavascriptInterface
    fun showHeader(payload: String?) {
        showHeaderCallback()
    }

    @JavascriptInterface
    fun hideHeader(payload: String?) {
        hideHeaderCallback()
    }

    @JavascriptInterface
    fun showFooter(payload: String?) {
        showFooterCallback()
    }

    @JavascriptInterface
    fun hideFooter(payload: String?) {
        hideFooterCallback()
    }

    @JavascriptInterface
    fun enableBackSwipe(payload: String?) {
        enableBackSwipeCallback()
    }

    @JavascriptInterface
    fun disableBackSwipe(payload: String?) {
        disableBackSwipeCallback()
    }

    @JavascriptInterface
    fun closeWebView(payload: String?) {
        closeWebViewCallback()
    }

    companion object {
        /**
         * These are the JSON field names setHeader reads, and the page must use exactly these
         * spellings.
         */
        private const val HEADER_PAYLOAD_TITLE_KEY = "header_title"
        private const val HEADER_PAYLOAD_URL_KEY = "header_url"
        private const val HEADER_PAYLOAD_CTA_ICON_KEY = "header_cta_icon"
        private const val HEADER_PAYLOAD_WORK_MODE_KEY = "work_mode"
    }
}
