/*
 * Declares what a host supplies to mini apps. Requests and user or building data are delivered
 * through callbacks, and payment selection is shown through a supplied FragmentManager. A set of
 * suspend methods returns nullable strings, and several of them declare JSONException. The
 * companion object holds shared parameter key names.
 */
package com.brilatix.miniappsdk

import androidx.fragment.app.FragmentManager
import com.brilatix.miniappsdk.data.api.entities.MiniAppCommand
import org.json.JSONException

interface MiniAppProxyManager {
    /**
     * onError defaults to null, so callers may leave it out. onComplete receives an untyped Any?
     * result that the caller must cast.
     */
    fun performRequest(miniAppCommand: MiniAppCommand, onComplete: (Any?) -> Unit, onError: ((Throwable) -> Unit)? = null)
    fun getUser(userCallback: (Map<String, String>) -> Unit)
    fun getBuilding(buildingCallback: (Map<String, String>) -> Unit)
    /**
     * The FragmentManager is supplied by the caller so the implementation can show UI, and the
     * selection comes back as a String through the callback.
     */
    fun showPaymentSelection(fragmentManager: FragmentManager, paymentCallback: (String) -> Unit)
    fun getBrandForWeb(): String
    fun getJWTTokenForWeb(): String
    suspend fun getThemeForWeb(): String?
    suspend fun setStorageObjectForWeb(key: String?, value: String?)
    @Throws(JSONException::class)
    suspend fun getStorageObjectForWeb(key: String?): String?
    suspend fun initWeb(appUuid: String, initialRoute: String?): String?
    @Throws(JSONException::class)
    suspend fun getUserForWeb(): String?
    @Throws(JSONException::class)
    suspend fun getBuildingsForWeb(): String?
    @Throws(JSONException::class)
    suspend fun getCurrentBuildingForWeb(): String?
    @Throws(JSONException::class)
    suspend fun getPaymentsMethods(): String?
    @Throws(JSONException::class)
    suspend fun tokenizePaymentCard(cardId: Long, gatewayId: Long): String?
    @Throws(JSONException::class)
    suspend fun getHostInfo(): String?

    companion object {
        // These const val keys are compile-time constants, so they are inlined at every use site.
        const val PARAM_UUID = "uuid"
        const val PARAM_NAME = "name"
        const val PARAM_FIRST_NAME = "first_name"
        const val PARAM_USER_ACCESS_TOKEN = "user_access_token"
        const val PARAM_BUILDING_UUID = "building_uuid"
        const val PARAM_MINI_APP_NAME = "mini_app_mame"
        const val PARAM_MINI_APP_VERSION = "mini_app_version"
        const val PARAM_HQO_TRACE_ID = "hqo_trace_id"
        const val PARAM_USER_UUID = "user_uuid"
    }

}
