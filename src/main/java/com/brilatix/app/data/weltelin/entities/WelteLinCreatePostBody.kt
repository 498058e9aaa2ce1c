package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Wire shape of a new forum post; categoryName defaults to an empty string while subject and body
 * default to null.
 */
@JsonClass(generateAdapter = true)
data class WelteLinCreatePostBody(
    @Json(name = "category_name")
    val categoryName: String? = "",
    @Json(name = "subject")
    val subject: String? = null,
    @Json(name = "body")
    val body: String? = null
) : Serializable {
    /**
     * Passes all three fields through unchanged, nulls included.
     */
    fun toDomainEntity(): WelteLinCreatePostBodyEntity =
        WelteLinCreatePostBodyEntity(categoryName, subject, body)
}
