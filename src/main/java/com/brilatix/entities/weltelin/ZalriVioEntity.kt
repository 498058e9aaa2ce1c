/*
 * Holds a record with subject, body, sender, category and timestamps, and copies it into the
 * data-layer ZalriVio.
 */
package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.ZalriVio
import java.io.Serializable

data class ZalriVioEntity(
    val uuid: String?,
    val senderInfo: ZalriVioSenderInfoEntity?,
    val createdAt: String?,
    val categoryId: Long?,
    val body: String?,
    val subject: String?,
    val replyCount: Int?,
    val category: WelteLinCategoryEntity?,
    val emailedAt: String?
) : Serializable {

    /**
     * Safe calls keep a null senderInfo or category null; categoryId is copied as is, not checked
     * against category.id.
     */
    fun toDataEntity() = ZalriVio(
        uuid = uuid,
        senderInfo = senderInfo?.toDataEntity(),
        createdAt = createdAt,
        categoryId = categoryId,
        replyCount = replyCount,
        body = body,
        subject = subject,
        category = category?.toDataEntity(),
        emailedAt = emailedAt
    )
}
