/*
 * Declares the Retrofit call that fetches a building's utility buttons by UUID and parses the
 * response body into a nullable TraitData.
 */
package com.brilatix.app.data.traits.services

import com.brilatix.app.data.traits.entities.TraitData
import retrofit2.http.GET
import retrofit2.http.Path

interface UtilityButtonsApiService {

    @GET("api/tenant/v1/buildings/{buildingUuid}/utility-buttons")
    suspend fun getTraits(
        @Path("buildingUuid") buildingUuid: String,
    ): TraitData?
}
