package com.brilatix.app.data.theme.entities

import com.brilatix.entities.theme.FontsHolderEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every font slot is optional; a missing key and an explicit null both end up as null.
 */
@JsonClass(generateAdapter = true)
data class FontsHolder(
    @Json(name = "heading") val header: Font? = null,
    @Json(name = "title") val title: Font? = null,
    @Json(name = "body") val body: Font? = null,
) : Serializable {
    /**
     * Missing fonts stay null and are never converted.
     */
    fun toDomainEntity() = FontsHolderEntity(
        header?.toDomainEntity(), title?.toDomainEntity(),
        body?.toDomainEntity()
    )
}
