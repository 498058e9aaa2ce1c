package com.brilatix.app.data.theme.entities

import com.brilatix.entities.theme.FontEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The two default values only apply when a key is absent; an explicit JSON null still sets the
 * field to null.
 */
@JsonClass(generateAdapter = true)
data class Font(
    @Json(name = "url") val url: String? = "",
    @Json(name = "font_family") val fontFamily: String? = "",
) : Serializable {
    /**
     * Null fields pass through unchanged to FontEntity.
     */
    fun toDomainEntity() = FontEntity(url, fontFamily)
}
