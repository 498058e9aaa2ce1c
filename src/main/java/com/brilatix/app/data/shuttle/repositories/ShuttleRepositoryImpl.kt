/*
 * Serves shuttle routes, paths and stops as coroutine flows, converting API responses into domain
 * entities. Only the route list goes through the inherited network-bound resource: the binder
 * supplies the remote fetch, and loadRoutes wraps fetchResource to remap each loading, success or
 * error emission. Single route, path and stop lookups call the API service directly and pass their
 * possibly null ids through unchanged.
 */
package com.brilatix.app.data.shuttle.repositories

import com.brilatix.app.data.shuttle.entities.Route
import com.brilatix.app.data.shuttle.services.ShuttleApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.shuttle.PathEntity
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.entities.shuttle.StopEntity
import com.brilatix.services.ShuttleRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ShuttleRepositoryImpl @Inject constructor(
    private val apiService: ShuttleApiService
) : CoNetworkBoundResource<Unit, List<Route>>(), ShuttleRepository {

    /**
     * The getter builds a fresh binder on each access; the query type is Unit because fetching the
     * route list takes no parameters.
     */
    override val remoteResourceBinder: CoRemoteResourceBinder<Unit, List<Route>>
        get() = object : CoRemoteResourceBinder<Unit, List<Route>> {
            override suspend fun getResource(query: Unit): Flow<List<Route>> {
                return emitFlow { apiService.getRoutes() }.map { response -> response.responseData?.routes!! }
            }
        }

    override suspend fun loadInboundOutboundRoutes(routeId: String?, pathId: String?): Flow<PathEntity> {
        // A null responseData or path makes the non-null assertion throw NullPointerException
        // inside the map step, so the failure reaches whoever collects the flow.
        return emitFlow { apiService.getInboundOutboundRoutes(routeId, pathId) }.map { response -> response.responseData?.path?.toDomainEntity()!! }
    }

    override suspend fun loadRoute(routeId: String?): Flow<RouteEntity> {
        return emitFlow { apiService.getRoute(routeId) }.map { response -> response.responseData?.route?.toDomainEntity()!! }
    }

    override suspend fun loadRoutes(): Flow<Resource<List<RouteEntity>>> {
        // Each emission keeps its status and its data, with each Route converted to a RouteEntity;
        // an error emission also carries the original error.
        return fetchResource(Unit).map { resource -> when (resource.status) {
            Status.LOADING -> Resource.loading(resource.data?.map { it.toDomainEntity() })
            Status.SUCCESS -> Resource.success(resource.data?.map { it.toDomainEntity() })
            Status.ERROR -> Resource.error(resource.error, resource.data?.map { it.toDomainEntity() })
        } }
    }

    override suspend fun loadStop(routeId: String?, pathId: String?, stopId: String?): Flow<StopEntity> {
        return emitFlow { apiService.getStop(routeId, pathId, stopId) }.map { response -> response.responseData?.stop?.toDomainEntity()!! }
    }
}
