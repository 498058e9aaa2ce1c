/*
 * Declares the Retrofit endpoints for shuttle data, each a suspend call that returns a parsed
 * response, going from all routes to one route, then one of its paths, then one stop on that path.
 */
package com.brilatix.app.data.shuttle.services

import com.brilatix.app.data.shuttle.entities.InboundOutboundRoutesResponse
import com.brilatix.app.data.shuttle.entities.RouteResponse
import com.brilatix.app.data.shuttle.entities.RoutesResponse
import com.brilatix.app.data.shuttle.entities.StopResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ShuttleApiService {
    @GET("api/shuttle/routes")
    suspend fun getRoutes() : RoutesResponse

    @GET("api/shuttle/routes/{routeId}")
    suspend fun getRoute(@Path("routeId") routeId: String?): RouteResponse

    @GET("api/shuttle/routes/{routeId}/paths/{pathId}")
    suspend fun getInboundOutboundRoutes(
        @Path("routeId") routeId: String?,
        @Path("pathId") pathId: String?
    ): InboundOutboundRoutesResponse

    /**
     * Each id replaces its placeholder in the URL, so a stop is addressed by all three ids
     * together; Retrofit rejects a null path value when the call is made.
     */
    @GET("api/shuttle/routes/{routeId}/paths/{pathId}/stops/{stopId}")
    suspend fun getStop(
        @Path("routeId") routeId: String?,
        @Path("pathId") pathId: String?,
        @Path("stopId") stopId: String?
    ): StopResponse
}
