/*
 * Fetches the organization configured for a building, keyed by building UUID, through the
 * inherited fetchResource machinery, whose remote side is the binder below calling the API
 * service; each resource it emits is rebuilt by status before reaching callers.
 */
package com.brilatix.livesafe.data.organizations.repositories

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.livesafe.data.organizations.entities.Organization
import com.brilatix.livesafe.data.organizations.services.OrganizationApiService
import com.brilatix.livesafe.services.OrganizationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrganizationRepositoryImpl @Inject constructor(
    val service: OrganizationApiService
) : CoNetworkBoundResource<String, Organization>(), OrganizationRepository {

    override suspend fun getOrganizationByBuildingUuid(buildingUuid: String): Flow<Resource<Organization>> {
        return fetchResource(buildingUuid).map {
            // The when has no else, so it must cover every Status value; adding a status means
            // adding a branch here. SUCCESS keeps only the data and drops any error.
            when (it.status) {
                Status.LOADING -> Resource.loading(it.data)
                Status.ERROR -> Resource.error(it.error, it.data)
                Status.SUCCESS -> Resource.success(it.data)
            }
        }
    }

    /**
     * The getter builds a fresh binder on each access, and its query string is the building UUID.
     */
    override val remoteResourceBinder: CoRemoteResourceBinder<String, Organization>?
        get() = object : CoRemoteResourceBinder<String, Organization> {
            override suspend fun getResource(query: String): Flow<Organization> =
                emitFlow { service.getOrganization(query) }
        }
}
