/*
 * Serializable request value that toDataEntity copies field for field into DeviceTokensRequest.
 */
package com.brilatix.entities.userinfo

import com.brilatix.app.data.userinfo.entities.DeviceTokensRequest
import java.io.Serializable

data class DeviceTokensRequestEntity(
    val deviceToken: String?,
    val platform: String? = "android",
    val appUuid: String?
) : Serializable {
    fun toDataEntity() = DeviceTokensRequest(
        deviceToken = deviceToken,
        platform = platform,
        appUuid = appUuid
    )
}
