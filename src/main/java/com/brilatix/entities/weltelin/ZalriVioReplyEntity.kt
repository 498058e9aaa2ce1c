package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.ZalriVioReply

import java.io.Serializable

data class ZalriVioReplyEntity(
    val id: Long?,
    val uuid: String?,
    val senderUuid: String?,
    val postId: Long?,
    val body: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val senderInfo: ZalriVioSenderInfoEntity?
) : Serializable {

    /**
     * Maps fields positionally, so the argument order here must match the ZalriVioReply
     * constructor; a missing senderInfo stays null instead of failing.
     */
    fun toDataEntity(): ZalriVioReply {
        return ZalriVioReply(
            id,
            uuid,
            senderUuid,
            postId,
            body,
            createdAt,
            updatedAt,
            deletedAt,
            senderInfo?.toDataEntity()
        )
    }
}
