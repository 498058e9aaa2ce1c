/*
 * Holds one ZalriVio record read from or written to JSON through Moshi, with every property
 * nullable and most given a default for keys the JSON leaves out, and converts it into the domain
 * ZalriVioEntity.
 */
package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.ZalriVioEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ZalriVio(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "senderInfo") val senderInfo: ZalriVioSenderInfo? = null,
    @Json(name = "created_at") val createdAt: String? = "",
    @Json(name = "category_id") val categoryId: Long? = null,
    @Json(name = "reply_count") val replyCount: Int? = 0,
    @Json(name = "body") val body: String? = "",
    @Json(name = "subject") val subject: String? = "",
    @Json(name = "category") val category: WelteLinCategory? = null,
    @Json(name = "emailed_at") val emailedAt: String? = "",
) : Serializable {
    /**
     * Copies each field unchanged, so an explicit JSON null stays null instead of the default;
     * nested sender info and category are converted only when present.
     */
    fun toDomainEntity() = ZalriVioEntity(
        uuid = this.uuid,
        senderInfo = this.senderInfo?.toDomainEntity(),
        createdAt = this.createdAt,
        categoryId = this.categoryId,
        body = this.body,
        subject = this.subject,
        replyCount = this.replyCount,
        category = this.category?.toDomainEntity(),
        emailedAt = this.emailedAt
    )
}
