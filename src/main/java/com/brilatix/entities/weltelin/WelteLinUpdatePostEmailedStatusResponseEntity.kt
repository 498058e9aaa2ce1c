/*
 * Serializable response holding two ids, a sender UUID and updatedAt/createdAt strings, converted
 * into the data-layer response type.
 */
package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.WelteLinUpdatePostEmailedStatusResponse
import java.io.Serializable

data class WelteLinUpdatePostEmailedStatusResponseEntity(
    val id: Long?,
    val postId: Long?,
    val senderUuid: String?,
    val updatedAt: String?,
    val createdAt: String?
) : Serializable {
    /**
     * Positional arguments put updatedAt before createdAt, so both constructors must keep that
     * order.
     */
    fun toDataEntity() = WelteLinUpdatePostEmailedStatusResponse(id, postId, senderUuid, updatedAt, createdAt)
}
