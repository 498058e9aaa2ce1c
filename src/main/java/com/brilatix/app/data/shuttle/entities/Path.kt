/*
 * Holds one path of a shuttle route as read from JSON and converts it into the domain PathEntity.
 * Every property is nullable and defaults to null, so a JSON object with keys missing still yields
 * a Path.
 */
package com.brilatix.app.data.shuttle.entities

import com.brilatix.entities.shuttle.PathEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Path (
    @Json(name = "stops") val stops: List<Stop>? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "route_id") val routeId: String? = null,
    @Json(name = "active") val active: Boolean? = null,
    @Json(name = "schedule") val schedule: String? = null,
    @Json(name = "hide_details") val hideDetails: Boolean? = null,
    @Json(name = "custom_schedule") val customSchedule: Any? = null
) : Serializable {
    fun toDomainEntity(): PathEntity {
        return PathEntity(
            stops?.map { it.toDomainEntity() },
            id,
            name,
            routeId,
            active,
            schedule,
            hideDetails,
            customSchedule
        )
    }
}
