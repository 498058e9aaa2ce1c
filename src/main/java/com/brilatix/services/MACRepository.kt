/*
 * Loads a String for a building UUID as a Flow of Resource.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import kotlinx.coroutines.flow.Flow

interface MACRepository {

    suspend fun loadMACImplementation(buildingUuid: String): Flow<Resource<String>>
}
