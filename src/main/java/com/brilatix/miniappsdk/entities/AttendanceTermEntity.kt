/*
 * Nullable attendance term that maps positionally to the API-layer AttendanceTerm, with
 * is_required keeping its snake-case name.
 */
package com.brilatix.miniappsdk.entities

import com.brilatix.miniappsdk.data.api.entities.AttendanceTerm

data class AttendanceTermEntity(
    var uuid: String?,
    var description: String?,
    var is_required: Boolean?,
    var type: String?
) {
    fun toDataEntity(): AttendanceTerm {
        return AttendanceTerm(uuid, description, is_required, type)
    }
}
