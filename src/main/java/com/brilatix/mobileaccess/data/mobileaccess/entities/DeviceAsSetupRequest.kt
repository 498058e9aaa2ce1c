package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.mobileaccess.entities.mobileaccess.DeviceAsSetupRequestEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * credentialId is untyped, so whatever JSON value arrives is kept as-is.
 */
@JsonClass(generateAdapter = true)
data class DeviceAsSetupRequest(
    @Json(name = "credential_id") var credentialId: Any?,
) : Serializable {
    fun toDomainEntity(): DeviceAsSetupRequestEntity {
        return DeviceAsSetupRequestEntity(credentialId = credentialId)
    }
}
