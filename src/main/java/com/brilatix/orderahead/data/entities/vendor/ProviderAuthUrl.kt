/*
 * Wraps a single optional url string from JSON and hands it to ProviderAuthUrlEntity unchanged,
 * null included.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.brilatix.orderahead.entities.vendor.ProviderAuthUrlEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProviderAuthUrl(
    @Json(name = "url") val url: String? = null
): Serializable {
    fun toDomainEntity(): ProviderAuthUrlEntity {
        return ProviderAuthUrlEntity(url = url)
    }
}
