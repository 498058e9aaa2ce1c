/*
 * Fetches update-blocker data for a brand and exposes its whitelabel list as domain entities.
 * CoNetworkBoundResource drives the fetch through the binder returned by remoteResourceBinder,
 * which calls the API service with the query string. getUpdateBlockerWhitelabel passes the brand
 * name as that query and maps each emitted Resource, keeping its status.
 */
package com.brilatix.app.data.updateblocker.repositories

import com.brilatix.app.data.updateblocker.entities.UpdateBlockerData
import com.brilatix.app.data.updateblocker.services.UpdateBlockerApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity
import com.brilatix.services.UpdateBlockerRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UpdateBlockerRepositoryImpl @Inject constructor(
    private val apiService: UpdateBlockerApiService
) : CoNetworkBoundResource<String, UpdateBlockerData>(), UpdateBlockerRepository {

    /**
     * Each access builds a new binder object, which wraps the single API call in a Flow.
     */
    override val remoteResourceBinder: CoRemoteResourceBinder<String, UpdateBlockerData>? get() {
        return object : CoRemoteResourceBinder<String, UpdateBlockerData> {
            override suspend fun getResource(query: String): Flow<UpdateBlockerData>? {
                return emitFlow { apiService.getBrandUpdateBlockerData(query) }
            }
        }
    }

    override suspend fun getUpdateBlockerWhitelabel(brandName: String): Flow<Resource<List<UpdateBlockerWhitelabelEntity>>> {
        return fetchResource(brandName).map {
            when(it.status) {
                // Each branch reaches the list through two nullable data levels. If any level is
                // null, the result carries null instead of an empty list. Errors keep their
                // original error alongside any data that was already present.
                Status.SUCCESS -> Resource.success(it.data?.data?.whitelabels?.map { whitelabelData -> whitelabelData.toDomainEntity() })
                Status.ERROR -> Resource.error(it.error, it.data?.data?.whitelabels?.map { whitelabelsData -> whitelabelsData.toDomainEntity() })
                Status.LOADING -> Resource.loading(it.data?.data?.whitelabels?.map { whitelabelData -> whitelabelData.toDomainEntity() })
            }
        }
    }
}
