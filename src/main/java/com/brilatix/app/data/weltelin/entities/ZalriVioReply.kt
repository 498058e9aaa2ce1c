package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.ZalriVioReplyEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi builds ZalriVioReplyJsonAdapter for this class. A text field that is absent from
 * the JSON defaults to "", while an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class ZalriVioReply(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "uuid")
    val uuid: String? = null,
    @Json(name = "sender_uuid")
    val senderUuid: String? = null,
    @Json(name = "post_id")
    val postId: Long? = null,
    @Json(name = "body")
    val body: String? = "",
    @Json(name = "created_at")
    val createdAt: String? = "",
    @Json(name = "updated_at")
    val updatedAt: String? = "",
    @Json(name = "deleted_at")
    val deletedAt: String? = "",
    @Json(name = "senderInfo")
    val senderInfo: ZalriVioSenderInfo? = null
): Serializable {

    /**
     * Maps to the domain entity field by field in declaration order. senderInfo stays null when it
     * is absent.
     */
    fun toDomainEntity(): ZalriVioReplyEntity =
        ZalriVioReplyEntity(
            id,
            uuid,
            senderUuid,
            postId,
            body,
            createdAt,
            updatedAt,
            deletedAt,
            senderInfo?.toDomainEntity()
        )
}
