/*
 * Loads shuttle routes, one route, a path and a stop. Only the route list is wrapped in Resource,
 * while the single lookups take nullable ids and emit nullable values.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.shuttle.PathEntity
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.entities.shuttle.StopEntity
import kotlinx.coroutines.flow.Flow

interface ShuttleRepository {

    suspend fun loadRoutes(): Flow<Resource<List<RouteEntity>>>

    suspend fun loadRoute(routeId: String?): Flow<RouteEntity?>

    suspend fun loadInboundOutboundRoutes(routeId: String?, pathId: String?): Flow<PathEntity?>

    suspend fun loadStop(routeId: String?, pathId: String?, stopId: String?): Flow<StopEntity?>
}
