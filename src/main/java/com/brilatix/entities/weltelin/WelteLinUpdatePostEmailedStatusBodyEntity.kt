/*
 * Serializable wrapper for one nullable post UUID, converted into the data-layer emailed-status
 * request body.
 */
package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.WelteLinUpdatePostEmailedStatusBody
import java.io.Serializable

data class WelteLinUpdatePostEmailedStatusBodyEntity(
    val postUuid: String?
) : Serializable {
    fun toDataEntity() = WelteLinUpdatePostEmailedStatusBody(postUuid)
}
