package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity

import kotlinx.coroutines.flow.Flow

interface FarmsRepository {
    suspend fun loadFarms(): Flow<Resource<List<FarmEntity>>>
    /**
     * A single suspend call returning the entity, with no Resource wrapper, unlike loadFarms.
     */
    suspend fun loadEnvironment(environmentId: String): EnvironmentEntity
}
