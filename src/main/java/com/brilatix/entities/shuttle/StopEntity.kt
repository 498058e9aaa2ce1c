/*
 * Holds one stop's nullable fields and maps each one onto the data-layer Stop, converting every
 * custom schedule entry on the way.
 */
package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.Stop
import java.io.Serializable

data class StopEntity(
    val id: String?,
    val pathId: String?,
    val name: String?,
    val description: String?,
    val latitude: Double?,
    val longitude: Double?,
    val schedule: Any?,
    val customSchedule: List<CustomScheduleEntity>?,
    val vehicles: List<Any>?
) : Serializable {

    /**
     * schedule and vehicles pass through untyped as read, and a null customSchedule stays null
     * rather than becoming an empty list.
     */
    fun toDataEntity() =
        Stop(
            id = id,
            pathId = pathId,
            name = name,
            description = description,
            latitude = latitude,
            longitude = longitude,
            schedule = schedule,
            customSchedule = customSchedule?.map { it.toDataEntity() },
            vehicles = vehicles
        )

}
