/*
 * Wraps a non-null response status and converts it into the data-layer StatusResponse by
 * converting that status.
 */
package com.brilatix.entities.shared

import com.brilatix.app.data.shared.entities.StatusResponse
import java.io.Serializable

data class StatusResponseEntity(val status: ResponseStatusEntity): Serializable {
    fun toDataEntity() = StatusResponse(status = status.toDataEntity())
}
