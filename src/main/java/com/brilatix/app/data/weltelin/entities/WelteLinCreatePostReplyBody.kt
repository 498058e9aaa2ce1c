package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Wire shape of a reply; body defaults to null.
 */
@JsonClass(generateAdapter = true)
data class WelteLinCreatePostReplyBody(
    @Json(name = "body")
    val body: String? = null
)
    : Serializable{
    /**
     * Copies body through unchanged, null included.
     */
    fun toDomainEntity(): WelteLinCreatePostReplyBodyEntity = WelteLinCreatePostReplyBodyEntity(
        body = body
    )
}
