/*
 * Holds an optional buildingUuid, null unless set, and copies it into the data-layer
 * SessionRequest when converted.
 */
package com.brilatix.entities.webidentity

import com.brilatix.app.data.webidentity.entities.SessionRequest
import java.io.Serializable

data class SessionRequestEntity(
    var buildingUuid: String? = null
) : Serializable {
    fun toDataEntity(): SessionRequest =
        SessionRequest(
            buildingUuid = buildingUuid
        )
}
