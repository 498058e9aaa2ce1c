package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last

interface FarmsRepository {
    suspend fun loadFarms(): Flow<Resource<List<FarmEntity>>>

    /** The last state of loadFarms: the farms, or the error with whatever was cached. */
    suspend fun getFarms(): Resource<List<FarmEntity>> = loadFarms().last()
    /**
     * A single suspend call returning the entity, with no Resource wrapper, unlike loadFarms.
     */
    suspend fun loadEnvironment(environmentId: String): EnvironmentEntity
}
