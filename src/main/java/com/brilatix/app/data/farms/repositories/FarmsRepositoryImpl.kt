/*
 * Adapts the farms API service to FarmsRepository. The farm list goes through the inherited
 * network-bound fetch, whose Resource emissions are re-wrapped with domain entities. An
 * environment is fetched directly, with no Resource wrapping.
 */
package com.brilatix.app.data.farms.repositories

import com.brilatix.app.data.farms.entities.Farm
import com.brilatix.app.data.farms.services.FarmsApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.services.FarmsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class FarmsRepositoryImpl @Inject constructor(
    private val service: FarmsApiService
) : CoNetworkBoundResource<Unit, List<Farm>>(), FarmsRepository {

    /**
     * The getter builds a new binder on each access. getResource calls the service before building
     * the flow, so the fetch suspends the caller and the flow then emits that one list.
     */
    override val remoteResourceBinder: CoRemoteResourceBinder<Unit, List<Farm>> get() = object : CoRemoteResourceBinder<Unit, List<Farm>> {
        override suspend fun getResource(query: Unit): Flow<List<Farm>> = flowOf(service.getFarms())
    }

    override suspend fun loadEnvironment(environmentId: String): EnvironmentEntity {


        // Any exception from the service call reaches the caller unchanged, since nothing here
        // catches it.
        return service.getEnvironment("https://environment-api.example", environmentId).toDomainEntity()
    }

    override suspend fun loadFarms(): Flow<Resource<List<FarmEntity>>> =
            fetchResource(Unit).map { res ->
                when (res.status) {
                    Status.LOADING -> Resource.loading(res.data?.map { it.toDomainEntity() })
                    Status.ERROR -> Resource.error(res.error, res.data?.map { it.toDomainEntity() })
                    Status.SUCCESS -> Resource.success(res.data?.map { it.toDomainEntity() })
                }
            }


}
