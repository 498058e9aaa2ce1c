/*
 * API model of one attendance term, with a uuid, a description, a required flag and a type, all
 * nullable and read by Moshi. Its domain mapping copies the four values unchanged.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.brilatix.miniappsdk.entities.AttendanceTermEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AttendanceTerm(
    @Json(name = "uuid")
    var uuid: String?,

    @Json(name = "description")
    var description: String?,

    @Json(name = "is_required")
    var is_required: Boolean?,

    @Json(name = "type")
    var type: String?
) : Serializable {
    /**
     * The JSON field is_required keeps its name on the domain entity.
     */
    fun toDomainEntity() = AttendanceTermEntity(
        uuid = uuid,
        description = description,
        is_required = is_required,
        type = type
    )
}
