/*
 * Mutable holder of nullable priority fields that converts positionally to the API-layer
 * AttendanceRequestPriority, carrying nulls across unchanged.
 */
package com.brilatix.miniappsdk.entities

import com.brilatix.miniappsdk.data.api.entities.AttendanceRequestPriority

data class AttendanceRequestPriorityEntity(
    var id: Long?,
    var uuid: String?,
    var description: String?,
    var name: String?
) {
    fun toDataEntity(): AttendanceRequestPriority {
        return AttendanceRequestPriority(id, uuid, description, name)
    }
}
