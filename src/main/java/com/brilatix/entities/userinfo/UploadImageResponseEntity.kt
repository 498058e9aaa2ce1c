/*
 * Wraps a single nullable path and maps it one-to-one into UploadImageResponse via toDataEntity.
 */
package com.brilatix.entities.userinfo

import com.brilatix.app.data.userinfo.entities.UploadImageResponse
import java.io.Serializable

data class UploadImageResponseEntity(
    val path: String?
) : Serializable {
    fun toDataEntity() = UploadImageResponse(
        path = path
    )
}
