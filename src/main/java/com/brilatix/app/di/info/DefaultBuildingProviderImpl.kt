/*
 * Supplies the default building by passing the call straight to BuildingsPublicRepository, so its
 * result or any exception it throws reaches the caller unchanged.
 */
package com.brilatix.app.di.info

import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.services.BuildingsPublicRepository
import javax.inject.Inject

class DefaultBuildingProviderImpl @Inject constructor(
    private val buildingsPublicRepository: BuildingsPublicRepository
) : DefaultBuildingProvider {
    override suspend fun getDefaultBuilding(): BuildingEntity = buildingsPublicRepository.getDefaultBuilding()
}
