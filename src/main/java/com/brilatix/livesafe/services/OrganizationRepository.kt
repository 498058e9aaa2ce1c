/*
 * Looks up the organization for a building UUID, emitting the result wrapped in Resource as a
 * flow.
 */
package com.brilatix.livesafe.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.livesafe.data.organizations.entities.Organization
import kotlinx.coroutines.flow.Flow

interface OrganizationRepository {
    suspend fun getOrganizationByBuildingUuid(buildingUuid: String): Flow<Resource<Organization>>
}
