package com.brilatix.utils.miniappsdk

import com.brilatix.core.miniappwebsdk.MiniAppWebSDK
import com.brilatix.miniappsdk.MiniAppProxyManager
import javax.inject.Inject

/**
 * Pure pass-through to MiniAppProxyManager; each call returns whatever string the proxy builds for
 * the web side.
 */
class MiniAppWebSDKImpl @Inject constructor(private val proxyManager: MiniAppProxyManager) : MiniAppWebSDK {

    override val brand: String get() = proxyManager.getBrandForWeb()

    override suspend fun getBuildings(): String? = proxyManager.getBuildingsForWeb()

    override suspend fun getCurrentBuilding(): String? = proxyManager.getCurrentBuildingForWeb()

    override suspend fun getHostInfo(): String? = proxyManager.getHostInfo()

    override val JWTToken: String get() = proxyManager.getJWTTokenForWeb()

    override suspend fun getPaymentMethods(): String? = proxyManager.getPaymentsMethods()

    /**
     * A null key is forwarded unchanged; the proxy decides how to treat it.
     */
    override suspend fun getStorageObject(key: String?): String? = proxyManager.getStorageObjectForWeb(key)

    override suspend fun getTheme(): String? = proxyManager.getThemeForWeb()

    override suspend fun getUser(): String? = proxyManager.getUserForWeb()

    /**
     * Returns the proxy's result for initialising the mini app with its UUID and optional starting
     * route.
     */
    override suspend fun init(appUuid: String, initialRoute: String?): String? = proxyManager.initWeb(appUuid, initialRoute)

    override suspend fun setStorageObject(key: String?, value: String?) {
        proxyManager.setStorageObjectForWeb(key, value)
    }

    override suspend fun tokenizePaymentCard(cardId: Long, gatewayId: Long): String? = proxyManager.tokenizePaymentCard(cardId, gatewayId)
}
