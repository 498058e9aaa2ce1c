/*
 * Carries a route with its paths and converts it to the data-layer Route, each path through
 * PathEntity and each stop beneath it.
 */
package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.Route
import java.io.Serializable

data class RouteEntity(
    val paths: List<PathEntity>?,
    val id: String?,
    val name: String?,
    val description: String?,
    val status: Int?
) : Serializable {
    fun toDataEntity(): Route = Route(
        paths = paths?.map { it.toDataEntity() },
        id = id,
        name = name,
        description = description,
        status = status
    )
}
