/*
 * Reads a building's utility button traits from the cache, or loads them as a Flow of Resource.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.trait.TraitEntity
import kotlinx.coroutines.flow.Flow

interface UtilityButtonsRepository {

    suspend fun loadCachedUtilityButtons(buildingUuid: String): List<TraitEntity>

    suspend fun loadUtilityButtons(buildingUuid: String): Flow<Resource<List<TraitEntity>>>
}
