/*
 * Declares access to buildings and the user's default building: cached, remote or Resource-flow
 * loads, plus reading, resetting and updating the default UUID.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.building.BuildingEntity

import kotlinx.coroutines.flow.Flow

public interface BuildingsPublicRepository {
    /**
     * The only non-suspend member, so it runs on the caller's thread; it may return null.
     */
    public fun getBlockingDefaultBuildingUuid(): String?
    public suspend fun getDefaultBuilding(): BuildingEntity
    public suspend fun getPrimaryBuilding(): BuildingEntity
    public suspend fun loadBuildings(): Flow<Resource<List<BuildingEntity>>>
    public suspend fun loadCachedBuildings(): List<BuildingEntity>
    public suspend fun loadRemoteBuildings(): List<BuildingEntity>
    public suspend fun resetSelectedBuildingUuid()
    /**
     * apiUpdate is false when omitted.
     */
    public suspend fun updateDefaultBuildingUuid(buildingUuid: String, apiUpdate: Boolean = false)
}
