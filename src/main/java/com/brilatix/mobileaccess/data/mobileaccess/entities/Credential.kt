/*
 * Moshi-mapped credential record that copies its fields, in order, into a CredentialEntity.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.mobileaccess.entities.mobileaccess.CredentialEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Credential(
    @Json(name = "id") val id: Long,
    @Json(name = "partNumber") val partNumber: String? = "",
    @Json(name = "partnumberFriendlyName") val partNumberFriendlyName: String? = "",
    @Json(name = "cardNumber") val cardNumber: String? = "",
    @Json(name = "status") val status: String? = "",
    @Json(name = "credentialType") val credentialType: String? = "",
    @Json(name = "isSuspend") val isSuspend: Boolean? = null
) : Serializable {
    fun toDomainEntity() = CredentialEntity(
        id,
        partNumber,
        partNumberFriendlyName,
        cardNumber,
        status,
        credentialType,
        isSuspend
    )
}
