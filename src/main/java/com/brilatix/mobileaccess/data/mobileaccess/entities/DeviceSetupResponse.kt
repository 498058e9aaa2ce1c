/*
 * Response model for a device setup: an id of unfixed type, four optional strings that become
 * empty when their key is absent, and a nested Credential, all Serializable.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.mobileaccess.entities.mobileaccess.DeviceSetupResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeviceSetupResponse(
    @Json(name = "id") val id: Any?,
    @Json(name = "invitationCode") val invitationCode: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "createdDate") val createdDate: String? = "",
    @Json(name = "expirationDate") val expirationDate: String? = "",
    @Json(name = "credential") val credential: Credential? = null,
) : Serializable {
    fun toDomainEntity(): DeviceSetupResponseEntity {
        return DeviceSetupResponseEntity(
                id = this.id,
                invitationCode = this.invitationCode,
                status = this.status,
                createdDate = this.createdDate,
                expirationDate = this.expirationDate,
                credential = this.credential?.toDomainEntity()
        )
    }
}
