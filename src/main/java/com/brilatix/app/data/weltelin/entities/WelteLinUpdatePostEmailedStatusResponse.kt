/*
 * Holds a JSON object with two numeric ids, sender_uuid and two timestamps kept as raw strings.
 * Every field defaults to null, so a missing key and an explicit null give the same result.
 */
package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.WelteLinUpdatePostEmailedStatusResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelteLinUpdatePostEmailedStatusResponse(
        @Json(name = "id") val id: Long? = null,
        @Json(name = "post_id") val postId: Long? = null,
        @Json(name = "sender_uuid") val senderUuid: String? = null,
        @Json(name = "updated_at") val updatedAt: String? = null,
        @Json(name = "created_at") val createdAt: String? = null,
) : Serializable {
    /**
     * Copies the five fields by position into the domain entity, without parsing the timestamp
     * strings.
     */
    fun toDomainEntity() = WelteLinUpdatePostEmailedStatusResponseEntity(
            id,
            postId,
            senderUuid,
            updatedAt,
            createdAt)
}
