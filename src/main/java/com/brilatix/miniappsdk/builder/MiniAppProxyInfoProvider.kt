/*
 * Three lookups, for user, building and proxy info, each deliver their result to a callback as a
 * string map.
 */
package com.brilatix.miniappsdk.builder

interface MiniAppProxyInfoProvider {

    fun getUser(userCallback: (Map<String, String>) -> Unit)

    fun getBuilding(buildingCallback: (Map<String, String>) -> Unit)

    fun getProxyInfo(proxyInfoCallback: (Map<String, String>) -> Unit)
}
