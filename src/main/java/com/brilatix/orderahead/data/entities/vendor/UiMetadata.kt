/*
 * Holds three optional UI values read from JSON under snake_case keys, each null when absent;
 * Serializable lets it pass through Java serialization.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.brilatix.orderahead.entities.vendor.UiMetadataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UiMetadata(
    @Json(name = "helix_auth_link")
    val helixAuthLink: String? = null,
    @Json(name = "success_auth_url")
    val successAuthUrl: String? = null,
    @Json(name = "timeout")
    val timeout: Int? = null
) : Serializable {

    /**
     * Copies each field unchanged, nulls included, into the domain entity.
     */
    fun toDomainEntity(): UiMetadataEntity {
        return UiMetadataEntity(
                helixAuthLink = helixAuthLink,
                successAuthUrl = successAuthUrl,
                timeout = timeout
        )
    }
}
