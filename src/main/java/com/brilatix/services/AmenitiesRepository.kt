/*
 * Declares amenity loading: a building's categories arrive page by page in Resource states, one
 * amenity's details as a plain flow.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.entities.amenities.AmenityDetailsEntity

import kotlinx.coroutines.flow.Flow

interface AmenitiesRepository {
    suspend fun loadAmenitiesByCategory(buildingUuid: String, page: Int): Flow<Resource<List<AmenityCategoryEntity>>>
    suspend fun getAmenityByUuid(amenityUuid: String): Flow<AmenityDetailsEntity>
}
