/*
 * Declares the host-side source for web mini apps: synchronous brand and JWT getters, plus suspend
 * calls that return nullable strings for theme, storage, init, user, buildings, payment methods
 * and card tokenization. Its methods match the ForWeb members of MiniAppProxyManager in parameters
 * and results.
 */
package com.brilatix.miniappsdk.builder

import org.json.JSONException

interface MiniAppWebIdentifyProvider {
    fun getBrand(): String
    fun getJWTToken(): String
    suspend fun getTheme(): String?
    suspend fun setStorageObject(key: String?, value: String?)
    @Throws(JSONException::class)
    suspend fun getStorageObject(key: String?): String?
    suspend fun init(appUuid: String, initialRoute: String?): String?
    @Throws(JSONException::class)
    suspend fun getUser(): String?
    @Throws(JSONException::class)
    suspend fun getBuildings(): String?
    @Throws(JSONException::class)
    suspend fun getCurrentBuilding(): String?
    @Throws(JSONException::class)
    suspend fun getPaymentsMethods(): String?
    @Throws(JSONException::class)
    suspend fun tokenizeCard(cardId: Long, gatewayId: Long): String?
}
