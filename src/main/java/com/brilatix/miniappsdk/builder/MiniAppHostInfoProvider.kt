/*
 * One suspend call returns host information as a nullable string and may throw JSONException.
 */
package com.brilatix.miniappsdk.builder

import org.json.JSONException

interface MiniAppHostInfoProvider {
    @Throws(JSONException::class)
    suspend fun getHostInfo(): String?
}
