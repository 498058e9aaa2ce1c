/*
 * Maps a JSON object holding an integer, two strings and a nested metadata object, and converts it
 * to the domain entity, nested object included.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.brilatix.orderahead.entities.vendor.UIMetadataResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UIMetadataResponse(
    @Json(name = "enabled") val enabled: Int? = null,
    @Json(name = "app_name") val appName: String? = null,
    @Json(name = "app_key") val appKey: String? = null,
    @Json(name = "ui_metadata") val uiMetadata: UiMetadata? = null,
): Serializable {
    /**
     * The nested metadata is converted only when present; otherwise the entity gets null.
     */
    fun toDomainEntity(): UIMetadataResponseEntity {
        return UIMetadataResponseEntity(
            enabled = enabled,
            appName = appName,
            appKey = appKey,
            uiMetadata = uiMetadata?.toDomainEntity()
        )
    }
}
