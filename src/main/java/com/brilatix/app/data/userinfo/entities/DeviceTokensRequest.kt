package com.brilatix.app.data.userinfo.entities

import com.brilatix.entities.userinfo.DeviceTokensRequestEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * A data class representing a device tokens request.
 *
 * @property deviceToken the device token.
 * @property platform the platform of the device.
 * @property appUuid the UUID of the application.
 */
@JsonClass(generateAdapter = true)
data class DeviceTokensRequest(

    @Json(name = "device_token")
    val deviceToken: String? = null,

    @Json(name = "platform")
    val platform: String? = null,

    @Json(name = "app_uuid")
    val appUuid: String? = null,

    ) : Serializable {

    /**
     * Converts the data transfer object (DTO) to an instance of [DeviceTokensRequestEntity].
     *
     * @return [DeviceTokensRequestEntity] the domain entity.
     */
    fun toDomainEntity(): DeviceTokensRequestEntity =
        DeviceTokensRequestEntity(
            deviceToken = deviceToken,
            platform = platform,
            appUuid = appUuid,
        )
}
