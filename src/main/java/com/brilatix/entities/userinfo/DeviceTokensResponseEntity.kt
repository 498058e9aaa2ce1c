/*
 * Holds a device-token record with ten nullable fields as a Serializable value; toDataEntity
 * copies each into DeviceTokensResponse with no conversion.
 */
package com.brilatix.entities.userinfo

import com.brilatix.app.data.userinfo.entities.DeviceTokensResponse
import java.io.Serializable

data class DeviceTokensResponseEntity(
    val id: Long?,
    val deviceToken: String?,
    val platform: String?,
    val appUuid: String?,
    val userId: Long?,
    val appBrand: String?,
    val arn: String?,
    val enabled: Boolean?,
    val updatedAt: String?,
    val createdAt: String?
) : Serializable {
    fun toDataEntity() = DeviceTokensResponse(
        id = id,
        deviceToken = deviceToken,
        platform = platform,
        appUuid = appUuid,
        userId = userId,
        appBrand = appBrand,
        arn = arn,
        enabled = enabled,
        updatedAt = updatedAt,
        createdAt = createdAt
    )
}
