/*
 * Holds a JSON body with one post_uuid field that defaults to an empty string when absent, and
 * copies it into its domain entity.
 */
package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.WelteLinUpdatePostEmailedStatusBodyEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelteLinUpdatePostEmailedStatusBody(
        @Json(name = "post_uuid") val postUuid: String? = ""
) : Serializable {
    fun toDomainEntity() = WelteLinUpdatePostEmailedStatusBodyEntity(postUuid)
}
