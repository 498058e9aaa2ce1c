/*
 * Declares one handler per mini-app request kind, each returning nothing, so any reply has to be
 * sent by the implementer.
 */
package com.brilatix.core.modules.miniappsdkjscallback

interface MiniappSdkJSCallback {
    fun handleHideHeader()
    fun handleShowHeader()
    fun handleInit(appUuid: String, initialRoute: String?)
    fun handleGetBrand()
    fun handleGetHostInfo()
    fun handleGetCurrentBuilding()
    fun handleGetBuildings()
    /**
     * Key and value are both nullable, so implementations have to cope with a missing key.
     */
    fun handleSetStorage(key: String?, value: String?)
    fun handleGetStorage(key: String?)
    fun handleGetUser()
    fun handleGetJwt()
    fun handleGetPaymentMethods()
    fun handleTokenizePaymentCard(cardId: Long, gatewayId: Long)
    fun handleGetTheme()
}
