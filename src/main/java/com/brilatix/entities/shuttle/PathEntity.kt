/*
 * Carries one route path, its stops and its nullable settings, and maps all of them into the
 * data-layer Path.
 */
package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.Path
import java.io.Serializable

data class PathEntity(
    val stops: List<StopEntity>?,
    val id: String?,
    val name: String?,
    val routeId: String?,
    val active: Boolean?,
    val schedule: String?,
    val hideDetails: Boolean?,
    val customSchedule: Any?
) : Serializable {
    /**
     * Stops are converted one by one in list order and a null list stays null; customSchedule is
     * passed through as it is, with no conversion.
     */
    fun toDataEntity() = Path(
        stops = stops?.map { it.toDataEntity() },
        id = id,
        name = name,
        routeId = routeId,
        active = active,
        schedule = schedule,
        hideDetails = hideDetails,
        customSchedule = customSchedule
    )
}
