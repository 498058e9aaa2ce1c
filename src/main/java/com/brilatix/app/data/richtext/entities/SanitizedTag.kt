package com.brilatix.app.data.richtext.entities

import com.brilatix.entities.richtext.SanitizedTagEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * A missing key falls back to "", while an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class SanitizedTag(

    @Json(name = "uuid")
    val uuid: String? = "",

    @Json(name = "tag")
    val tag: String? = ""

) : Serializable {
    /**
     * Nulls pass through unchanged to the entity.
     */
    fun toDomainEntity(): SanitizedTagEntity {
        return SanitizedTagEntity(
            uuid = uuid,
            tag = tag
        )
    }
}
