/*
 * Declares a Retrofit endpoint that fetches UI metadata for one building's mobile access
 * credentialing vertical and parses it as a MACImplementationResponse.
 */
package com.brilatix.app.data.macmanager.services

import com.brilatix.app.data.macmanager.entities.MACImplementationResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface MACApiService {

    /**
     * buildingUuid is substituted into the path segment; the call suspends until the response
     * arrives and is converted.
     */
    @GET("api/verticals/MOBILE_ACCESS_CREDENTIALING/BUILDING/{buildingUuid}/ui-metadata")
    suspend fun getMACImplementation(
        @Path("buildingUuid") buildingUuid: String,
    ): MACImplementationResponse
}
