/*
 * Wraps an optional session and maps it to SessionData; a null session maps to null.
 */
package com.brilatix.entities.webidentity

import com.brilatix.app.data.webidentity.entities.SessionData
import java.io.Serializable

data class SessionDataEntity(
    val session: SessionEntity?
) : Serializable {
    fun toDataEntity(): SessionData =
        SessionData(
            session = session?.toDataEntity()
        )
}
