/*
 * Holds one shuttle stop as read from JSON, with every field nullable and defaulting to null, and
 * maps it to the domain StopEntity. StopJsonAdapter reads and writes this same shape under the
 * same JSON names.
 */
package com.brilatix.app.data.shuttle.entities

import com.brilatix.entities.shuttle.StopEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Stop(
    @Json(name = "id") val id: String? = null,
    @Json(name = "path_id") val pathId: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "schedule") val schedule: Any? = null,
    @Json(name = "custom_schedule") val customSchedule: List<CustomSchedule>? = null,
    @Json(name = "vehicles") val vehicles: List<Any>? = null
) : Serializable {

    /**
     * Converts `this` entity [Stop] data model to its equivalent domain entity
     * @see com.brilatix.entities.shuttle.StopEntity
     *
     * @return a [StopEntity] object
     */
    fun toDomainEntity(): StopEntity {
        // Arguments go in constructor order. Only the custom schedule list is converted element by
        // element, and a null list stays null. Schedule and vehicles pass through untyped.
        return StopEntity(
            id,
            pathId,
            name,
            description,
            latitude,
            longitude,
            schedule,
            customSchedule?.map { it.toDomainEntity() },
            vehicles
        )
    }
}
