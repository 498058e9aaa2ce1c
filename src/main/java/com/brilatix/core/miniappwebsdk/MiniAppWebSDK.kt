/*
 * Contract for the host-side calls a web mini-app can make: start with an app UUID, read user,
 * host, theme, building and payment data, keep key-value storage and tokenize a card. Every call
 * suspends and answers with a String; those marked with JSONException may fail while handling
 * JSON.
 */
package com.brilatix.core.miniappwebsdk

import org.json.JSONException

interface MiniAppWebSDK {
    val brand: String
    val JWTToken: String

    suspend fun init(appUuid: String, initialRoute: String?): String
    @Throws(JSONException::class)
    suspend fun getUser(): String
    suspend fun setStorageObject(key: String?, value: String?)
    @Throws(JSONException::class)
    suspend fun getStorageObject(key: String?): String
    @Throws(JSONException::class)
    suspend fun getHostInfo(): String
    suspend fun getTheme(): String
    @Throws(JSONException::class)
    suspend fun getBuildings(): String
    /**
     * The only call here whose result may be null.
     */
    @Throws(JSONException::class)
    suspend fun getCurrentBuilding(): String?
    @Throws(JSONException::class)
    suspend fun getPaymentMethods(): String
    @Throws(JSONException::class)
    suspend fun tokenizePaymentCard(cardId: Long, gatewayId: Long): String
}
