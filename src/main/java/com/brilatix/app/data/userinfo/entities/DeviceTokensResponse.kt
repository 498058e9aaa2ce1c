package com.brilatix.app.data.userinfo.entities

import com.brilatix.entities.userinfo.DeviceTokensResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * A data class representing the response for device tokens.
 *
 * @property id the identifier of the device token.
 * @property deviceToken the device token.
 * @property platform the platform of the device.
 * @property appUuid the UUID of the application.
 * @property userId the ID of the user associated with the device token.
 * @property appBrand the brand of the application.
 * @property arn the ARN of the device token.
 * @property enabled whether the device token is enabled.
 * @property updatedAt the time the device token was last updated.
 * @property createdAt the time the device token was created.
 */
@JsonClass(generateAdapter = true)
data class DeviceTokensResponse(

    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "device_token")
    val deviceToken: String? = null,

    @Json(name = "platform")
    val platform: String? = null,

    @Json(name = "app_uuid")
    val appUuid: String? = null,

    @Json(name = "user_id")
    val userId: Long? = null,

    @Json(name = "app_brand")
    val appBrand: String? = null,

    @Json(name = "arn")
    val arn: String? = null,

    @Json(name = "enabled")
    val enabled: Boolean? = null,

    @Json(name = "updated_at")
    val updatedAt: String? = null,

    @Json(name = "created_at")
    val createdAt: String? = null,

    ) : Serializable {

    /**
     * Converts the data transfer object (DTO) to an instance of [DeviceTokensResponseEntity].
     *
     * @return [DeviceTokensResponseEntity] the domain entity.
     */
    fun toDomainEntity(): DeviceTokensResponseEntity =
        DeviceTokensResponseEntity(
            id = id,
            deviceToken = deviceToken,
            platform = platform,
            appUuid = appUuid,
            userId = userId,
            appBrand = appBrand,
            arn = arn,
            enabled = enabled,
            updatedAt = updatedAt,
            createdAt = createdAt,
        )
}
