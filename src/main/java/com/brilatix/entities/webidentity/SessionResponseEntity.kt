/*
 * Converts to SessionResponse by chaining the SessionData and Session conversions, giving null at
 * the first null level.
 */
package com.brilatix.entities.webidentity

import com.brilatix.app.data.webidentity.entities.SessionResponse
import java.io.Serializable

data class SessionResponseEntity(
    val sessionData: SessionDataEntity?
) : Serializable {
    fun toDataEntity(): SessionResponse =
        SessionResponse(
            sessionData = sessionData?.toDataEntity()
        )
}
