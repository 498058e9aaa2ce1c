/*
 * Connects mini-app commands and web-bridge queries to the host's providers and the proxy
 * repository. performRequest gets the proxy info map through a callback, builds the request body
 * from it, submits it in a coroutine launched with the io dispatcher and reports the outcome
 * through callbacks. The other methods forward to proxyInfoProvider, webIdentifyProvider or
 * hostInfoProvider. The exception is showPaymentSelection, which shows a payment picker fragment
 * and turns the choice into a string id. The companion keys name the entries read from the info
 * map.
 */
package com.brilatix.miniappsdk.data.api

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.miniappsdk.MiniAppProxyManager
import com.brilatix.miniappsdk.builder.MiniAppHostInfoProvider
import com.brilatix.miniappsdk.builder.MiniAppProxyInfoProvider
import com.brilatix.miniappsdk.builder.MiniAppRequestBuilder
import com.brilatix.miniappsdk.builder.MiniAppWebIdentifyProvider
import com.brilatix.miniappsdk.data.api.entities.MiniAppCommand
import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody
import com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment
import com.brilatix.miniappsdk.repository.MiniAppProxyRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import timber.log.Timber

class MiniAppProxyManagerImpl @Inject constructor(
    private val repository: MiniAppProxyRepository,
    private val proxyInfoProvider: MiniAppProxyInfoProvider,
    private val webIdentifyProvider: MiniAppWebIdentifyProvider,
    val context: Context,
    private val hostInfoProvider: MiniAppHostInfoProvider,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : MiniAppProxyManager {

    /**
     * Returns at once. The result arrives later through onComplete, or the failure through
     * onError, once getProxyInfo has called back and the launched block has run. When onError is
     * null, a failure is only logged.
     */
    override fun performRequest(
        miniAppCommand: MiniAppCommand,
        onComplete: (Any?) -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        // The token, the trace id and the body fields all come from the same info map, so they
        // describe one user and one mini-app.
        proxyInfoProvider.getProxyInfo { info ->
            coLaunchCoroutine(defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
                // Failures of onComplete are reported through onError as well
                try {
                    // A missing entry falls back to an empty string instead of failing and is
                    // passed on to the repository like any other value.
                    val userToken = info.getOrDefault(KEY_USER_TOKEN, "")
                    val request = buildRequestBody(miniAppCommand, info)
                    val hqTraceId = info.getOrDefault(KEY_HQO_TRACE_ID, "")
                    // Runs inside the block launched with the io dispatcher, so submitRequest and
                    // onComplete are called from that coroutine, not from the caller's thread.
                    val result = repository.submitRequest(userToken, request, hqTraceId)
                    onComplete.invoke(result)
                } catch (e: Throwable) {
                    Timber.e(e)
                    onError?.invoke(e)
                }
            }
        }
    }

    /**
     * Reads four entries from the info map, each falling back to an empty string, and passes them
     * with the command to MiniAppRequestBuilder.
     */
    private fun buildRequestBody(command: MiniAppCommand, info: Map<String, String>): MiniAppRequestBody {
        val userUUID = info.getOrDefault(KEY_USER_UUID, "")
        val buildingUUID = info.getOrDefault(KEY_BUILDING_UUID, "")
        // The value stored under KEY_MINI_APP_ID is passed on as miniAppName.
        val miniAppId = info.getOrDefault(KEY_MINI_APP_ID, "")
        val miniAppVersion = info.getOrDefault(KEY_MINI_APP_VERSION, "")

        // The proxy version is a fixed string. A command without headers gets an empty map, so the
        // builder never receives null headers.
        return MiniAppRequestBuilder.buildRequestBody(
            command = command,
            userUuid = userUUID,
            buildingUuid = buildingUUID,
            miniAppName = miniAppId,
            miniAppVersion = miniAppVersion,
            context = context,
            proxyVersion = "1.0.10",
            headers = command.headers ?: mapOf()
        )
    }

    /**
     * Passes the provider's map through unchanged; the callback runs on whatever thread the
     * provider calls back on, since nothing here switches threads.
     */
    override fun getUser(userCallback: (Map<String, String>) -> Unit) {
        proxyInfoProvider.getUser {
            userCallback.invoke(it)
        }
    }

    override fun getBuilding(buildingCallback: (Map<String, String>) -> Unit) {
        proxyInfoProvider.getBuilding {
            buildingCallback.invoke(it)
        }
    }

    @Throws(JSONException::class)
    override suspend fun getPaymentsMethods(): String? {
        return webIdentifyProvider.getPaymentsMethods()
    }

    /**
     * Creates a new fragment on every call and shows it under the tag "PaymentMethodFragment". Its
     * click listener turns the chosen source's id into a string before calling paymentCallback.
     */
    override fun showPaymentSelection(
        fragmentManager: FragmentManager,
        paymentCallback: (String) -> Unit
    ) {
        val paymentMethodFragment = PaymentMethodFragment.newInstance()
        paymentMethodFragment.setOnClick { paymentSource ->
            paymentCallback.invoke(paymentSource.id.toString())
        }
        paymentMethodFragment.show(fragmentManager, "PaymentMethodFragment")
    }

    @Throws(JSONException::class)
    override suspend fun getHostInfo(): String? {
        return hostInfoProvider.getHostInfo()
    }

    override fun getBrandForWeb(): String {
        return webIdentifyProvider.getBrand()
    }

    @Throws(JSONException::class)
    override suspend fun getUserForWeb(): String? {
        return webIdentifyProvider.getUser()
    }

    override fun getJWTTokenForWeb(): String {
        return webIdentifyProvider.getJWTToken()
    }

    override suspend fun getThemeForWeb(): String? {
        return webIdentifyProvider.getTheme()
    }

    @Throws(JSONException::class)
    override suspend fun getCurrentBuildingForWeb(): String? {
        return webIdentifyProvider.getCurrentBuilding()
    }

    @Throws(JSONException::class)
    override suspend fun getBuildingsForWeb(): String? {
        return webIdentifyProvider.getBuildings()
    }

    @Throws(JSONException::class)
    override suspend fun tokenizePaymentCard(cardId: Long, gatewayId: Long): String? {
        return webIdentifyProvider.tokenizeCard(cardId, gatewayId)
    }

    @Throws(JSONException::class)
    override suspend fun getStorageObjectForWeb(key: String?): String? {
        return webIdentifyProvider.getStorageObject(key)
    }

    override suspend fun setStorageObjectForWeb(key: String?, value: String?) {
        webIdentifyProvider.setStorageObject(key, value)
    }

    override suspend fun initWeb(appUuid: String, initialRoute: String?): String? {
        return webIdentifyProvider.init(appUuid, initialRoute)
    }

    /**
     * Keys looked up in the map that getProxyInfo delivers. A key with no entry yields an empty
     * string in performRequest and buildRequestBody.
     */
    private companion object {
        const val KEY_USER_TOKEN = "user_access_token"
        const val KEY_USER_UUID = "user_uuid"
        const val KEY_BUILDING_UUID = "building_uuid"
        const val KEY_MINI_APP_ID = "mini_app_mame"
        const val KEY_MINI_APP_VERSION = "mini_app_version"
        const val KEY_HQO_TRACE_ID = "hqo_trace_id"
    }
}
