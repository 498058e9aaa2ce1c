/*
 * Holds a nullable token and copies it into the data-layer Session type when converted.
 */
package com.brilatix.entities.webidentity

import com.brilatix.app.data.webidentity.entities.Session
import java.io.Serializable

data class SessionEntity(
    val token: String?
) : Serializable {
    fun toDataEntity(): Session =
        Session(
            token = token
        )
}
