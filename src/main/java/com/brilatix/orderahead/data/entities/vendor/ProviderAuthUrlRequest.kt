/*
 * Carries four optional strings under snake_case JSON keys and copies them unchanged into the
 * matching domain entity.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.brilatix.orderahead.entities.vendor.ProviderAuthUrlRequestEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * All fields default to null, so any key may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ProviderAuthUrlRequest(
    @Json(name = "vertical") val vertical: String? = null,
    @Json(name = "owner_type") val ownerType: String? = null,
    @Json(name = "owner_uuid") val ownerUuid: String? = null,
    @Json(name = "redirect_url") val redirectUrl: String? = null,
) : Serializable {
    /**
     * Nulls pass through unchecked.
     */
    fun toDomainEntity(): ProviderAuthUrlRequestEntity {
        return ProviderAuthUrlRequestEntity(
            vertical = vertical,
            ownerType = ownerType,
            ownerUuid = ownerUuid,
            redirectUrl = redirectUrl
        )
    }
}
