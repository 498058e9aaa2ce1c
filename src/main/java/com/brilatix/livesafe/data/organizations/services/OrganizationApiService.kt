/*
 * Declares the Retrofit endpoint that returns a building's organization config.
 */
package com.brilatix.livesafe.data.organizations.services

import com.brilatix.livesafe.data.organizations.entities.Organization
import retrofit2.http.GET
import retrofit2.http.Path

interface OrganizationApiService {

    /**
     * The buildingUuid argument fills the path segment.
     */
    @GET("api/emergency-comms/v1/BUILDING/{buildingUuid}/config")
    suspend fun getOrganization(@Path("buildingUuid") buildingUuid: String): Organization
}
