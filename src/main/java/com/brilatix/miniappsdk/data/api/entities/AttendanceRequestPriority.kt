package com.brilatix.miniappsdk.data.api.entities

import com.brilatix.miniappsdk.entities.AttendanceRequestPriorityEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every field is nullable, so a response missing any key still parses.
 */
@JsonClass(generateAdapter = true)
data class AttendanceRequestPriority(
    @Json(name = "id")
    var id: Long?,

    @Json(name = "uuid")
    var uuid: String?,

    @Json(name = "description")
    var description: String?,

    @Json(name = "name")
    var name: String?
) : Serializable {
    /**
     * Copies all four fields across unchanged, nulls included; no field is validated here.
     */
    fun toDomainEntity() = AttendanceRequestPriorityEntity(
        id = id, uuid = uuid, description = description, name = name
    )
}
