/*
 * Holds a list of routes and converts each one, in order, to the data layer; a null list stays
 * null instead of becoming empty.
 */
package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.RoutesResponseData
import java.io.Serializable

data class RoutesResponseDataEntity(
    val routes: List<RouteEntity>?
) : Serializable {
    fun toDataEntity(): RoutesResponseData = RoutesResponseData(
        routes = routes?.map { it.toDataEntity() }
    )
}
