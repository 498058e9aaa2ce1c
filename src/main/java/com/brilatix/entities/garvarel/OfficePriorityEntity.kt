/*
 * Serializable, nullable id, uuid, description and name of a priority, read by
 * Priority.forOfficePriorityEntity and turned into an OfficePriority by toDataEntity.
 */
package com.brilatix.entities.garvarel

import com.brilatix.app.data.garvarel.entities.OfficePriority
import java.io.Serializable

data class OfficePriorityEntity(
    val id: Int?,
    val uuid: String?,
    val description: String?,
    val name: String?
): Serializable {

    fun toDataEntity(): OfficePriority {
        return OfficePriority(id, uuid, description, name)
    }
}
