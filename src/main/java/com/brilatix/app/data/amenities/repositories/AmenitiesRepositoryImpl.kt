/*
 * Serves a building's amenity categories page by page through a network-bound resource base, with
 * a database binder for local data and an API binder for remote data, and maps the results into
 * domain entities. loadAmenitiesByCategory builds a 20-item page request, and each Resource
 * emitted by fetchResource is converted into domain entities. While fetching, the remote binder
 * records in hasMorePages whether the response has a next page, and that flag controls later page
 * calls. Once the flag is false, only a call with page 0 resets it. Single amenity details come
 * straight from the API, with no caching.
 */
package com.brilatix.app.data.amenities.repositories

import com.brilatix.app.data.amenities.database.dao.AmenityDao
import com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb
import com.brilatix.app.data.amenities.entities.AmenitiesRequest
import com.brilatix.app.data.amenities.entities.AmenityCategory
import com.brilatix.app.data.amenities.services.AmenitiesApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.entities.amenities.AmenityDetailsEntity
import com.brilatix.services.AmenitiesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class AmenitiesRepositoryImpl @Inject constructor(
    private val service: AmenitiesApiService,
    private val amenityDao: AmenityDao
) : CoNetworkBoundResource<AmenitiesRequest, List<AmenityCategory>>(),
    AmenitiesRepository {

    // Set from the paging info of the last response; reset when the first page is requested.
    private var hasMorePages = true

    override suspend fun getAmenityByUuid(amenityUuid: String): Flow<AmenityDetailsEntity> {
        return emitFlow { service.getAmenityByUuid(amenityUuid) }.map { it.toDomainEntity() }
    }

    override val localResourceBinder: CoLocalResourceBinder<AmenitiesRequest, List<AmenityCategory>>?
        get() = object : CoLocalResourceBinder<AmenitiesRequest, List<AmenityCategory>> {
            override suspend fun getResource(query: AmenitiesRequest): Flow<List<AmenityCategory>> =
                emitFlow { amenityDao.readResource().map { it.toDataEntity() } }

            override fun saveResource(query: AmenitiesRequest, resource: List<AmenityCategory>): Flow<Long> =
                emitFlow {
                    // Saves every category as a database row, then emits only the first value the
                    // DAO save returns.
                    amenityDao.saveResource(resource.map(::AmenityCategoryDb)).first()
                }
        }

    override val remoteResourceBinder: CoRemoteResourceBinder<AmenitiesRequest, List<AmenityCategory>>?
        get() = object : CoRemoteResourceBinder<AmenitiesRequest, List<AmenityCategory>> {
            override suspend fun getResource(query: AmenitiesRequest): Flow<List<AmenityCategory>> {
                return emitFlow {
                    service.getAmenitiesByCategory(query.buildingUuid, query.limit, query.offset)
                }.flatMapMerge { response ->
                    hasMorePages = !response.paging?.next.isNullOrEmpty()
                    // Categories without amenities are dropped and the rest are sorted by
                    // ascending categoryWeight; a response without data gives an empty list.
                    flowOf(
                        response.data?.amenities?.filter { !it.amenities.isNullOrEmpty() }?.sortedBy { it.categoryWeight }
                            ?: listOf()
                    )
                }
            }
        }

    override suspend fun loadAmenitiesByCategory(
        buildingUuid: String, page: Int
    ): Flow<Resource<List<AmenityCategoryEntity>>> {
        // Page 0 starts a fresh listing, so any earlier end-of-pages state is cleared.
        if (page == 0) {
            hasMorePages = true
        }
        if (!hasMorePages) {
            // The exception is raised when the returned flow is collected, not when this function
            // is called.
            return flow { throw AmenitiesAllEntitiesException() }
        }

        // Offset is page times the limit, so page 2 asks for items 40 to 59.
        val request = AmenitiesRequest(buildingUuid, limit = 20, offset = page * 20)
        return fetchResource(request).map { value ->
            when (value.status) {
                Status.SUCCESS -> Resource.success(value.data?.map { it.toDomainEntity() })
                Status.ERROR -> {
                    // A NoSuchElementException is reported as an empty success instead of an
                    // error.
                    if (value.error is NoSuchElementException) {
                        Resource.success(emptyList<AmenityCategoryEntity>())
                    } else {
                        Resource.error(value.error, value.data?.map { it.toDomainEntity() })
                    }
                }
                // The loading state always carries an empty list, even when cached data exists.
                Status.LOADING -> Resource.loading(emptyList<AmenityCategoryEntity>())
            }
        }
    }

    class AmenitiesAllEntitiesException : RuntimeException()
}
