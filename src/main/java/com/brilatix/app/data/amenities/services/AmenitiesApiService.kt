/*
 * Retrofit interface with two suspend GET calls, so both must be called from a coroutine: one
 * lists a building's amenities grouped by category, a page at a time, and the other fetches one
 * amenity's details by UUID.
 */
package com.brilatix.app.data.amenities.services

import com.brilatix.app.data.amenities.entities.AmenitiesResponse
import com.brilatix.app.data.amenities.entities.AmenityDetails
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AmenitiesApiService {

    /**
     * limit and offset are sent exactly as given, and the order property falls back to "weight"
     * when the caller omits it.
     */
    @GET("api/tenant/v1/buildings/{buildingUuid}/amenitiesByCategory")
    suspend fun getAmenitiesByCategory(
        @Path("buildingUuid") buildingUuid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("orderByProperty") orderBy: String = "weight",
    ): AmenitiesResponse

    @GET("api/tenant/v1/amenities/{amenityUuid}")
    suspend fun getAmenityByUuid(
        @Path("amenityUuid") amenityUuid: String,
    ): AmenityDetails

}
