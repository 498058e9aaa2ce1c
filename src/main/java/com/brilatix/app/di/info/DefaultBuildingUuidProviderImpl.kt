/*
 * Resolves the default building's uuid from BuildingsPublicRepository and gives an empty string
 * when that uuid is null, so the result is never null.
 */
package com.brilatix.app.di.info

import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.services.BuildingsPublicRepository
import javax.inject.Inject

class DefaultBuildingUuidProviderImpl @Inject constructor(
    private val buildingsPublicRepository: BuildingsPublicRepository,
) : DefaultBuildingUuidProvider {
    override suspend fun getDefaultBuildingUuid(): String = buildingsPublicRepository.getDefaultBuilding().uuid ?: ""
}
