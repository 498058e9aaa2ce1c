/*
 * Serves building content and sanitized tag lists by combining a remote API service with local DAO
 * caches. Content goes through the inherited fetchResource, which uses the local and remote
 * binders defined here, and the response wrapper is then mapped to a domain entity with its status
 * kept. Tag lists are read from the DAO first and refreshed from the service, which writes the
 * results back to the DAO. Each tag flow ends in a catch that turns any failure into an empty
 * list.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao
import com.brilatix.app.data.homecontent.entities.UniversalContentRequest
import com.brilatix.app.data.homecontent.entities.UniversalContentResponse
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao
import com.brilatix.app.data.richtext.database.entities.SanitizedTagDb
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.UniversalContentDb
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.richtext.SanitizedTagEntity
import com.brilatix.services.UniversalContentRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

import javax.inject.Inject

class UniversalContentRepositoryImpl @Inject constructor(
    private val service: HomeScreenContentApiService,
    private val dao: UniversalContentDao,
    private val sanitizedTagDao: SanitizedTagDao
) : CoNetworkBoundResource<UniversalContentRequest, UniversalContentResponse>(), UniversalContentRepository {

    /**
     * The getter builds a new anonymous binder on each read. The cache is read by contentUuid
     * alone, while the remote binder also passes buildingUuid.
     */
    override val localResourceBinder: CoLocalResourceBinder<UniversalContentRequest, UniversalContentResponse>?
        get() = object : CoLocalResourceBinder<UniversalContentRequest, UniversalContentResponse> {
            override suspend fun getResource(query: UniversalContentRequest): Flow<UniversalContentResponse> =
                emitFlow { dao.readResource(query.contentUuid).toDataEntity() }

            override fun saveResource(query: UniversalContentRequest, resource: UniversalContentResponse): Flow<Long> =
                emitFlow { dao.saveResource(UniversalContentDb(resource)) }
        }

    override val remoteResourceBinder: CoRemoteResourceBinder<UniversalContentRequest, UniversalContentResponse>?
        get() = object : CoRemoteResourceBinder<UniversalContentRequest, UniversalContentResponse> {
            override suspend fun getResource(query: UniversalContentRequest): Flow<UniversalContentResponse> =
                emitFlow { service.getContentByUuid(query.buildingUuid, query.contentUuid) }
        }

    /**
     * A non-empty cache is emitted as is; the network refresh runs only after that emission, so
     * callers see cached tags and the refreshed rows reach the DAO for the next call.
     */
    override suspend fun getSanitizedTagsForBuilding(buildingUuid: String): Flow<List<SanitizedTagEntity>> =
        loadCachedSanitizedTags(buildingUuid)
            .flatMapMerge {
                if (it.isNotEmpty()) {
                    // collect() drains the refresh flow and discards its list; it runs for its
                    // insert into the DAO, and its own catch keeps a failure there from reaching
                    // this flow.
                    flowOf(it).onCompletion { loadSanitizedTags(buildingUuid).collect() }
                } else {
                    // With an empty cache the caller waits for the network list, which is an empty
                    // list again if the request fails.
                    loadSanitizedTags(buildingUuid)
                }
            }
            .catch { emit(listOf()) }

    override suspend fun loadCachedSanitizedTags(buildingUuid: String): Flow<List<SanitizedTagEntity>> =
        emitFlow {
            sanitizedTagDao.getTagsForBuilding(buildingUuid)
        }
            .map { tags ->
                tags.map { SanitizedTagEntity(it.uuid, it.tag) }
            }
            .catch { emit(listOf()) }

    override suspend fun loadContent(request: UniversalContentRequest): Flow<Resource<UniversalContentEntity>> =
        fetchResource(request)
            .map {
                // A null at any level of the nested response gives null data, but the status is
                // still carried over, so a cache miss during LOADING yields loading(null).
                val data = it.data?.data?.content?.toDomainEntity()

                when (it.status) {
                    Status.SUCCESS -> Resource.success(data)
                    Status.LOADING -> Resource.loading(data)
                    Status.ERROR -> Resource.error(it.error, data)
                }
            }

    override suspend fun loadSanitizedTags(buildingUuid: String): Flow<List<SanitizedTagEntity>> =
        emitFlow {
            with(service.getTagsToSanitize(buildingUuid)) {
                // Tags missing a uuid or tag are stored with an empty string in that field, and
                // every row is keyed by the requested buildingUuid.
                this?.data?.sanitizedTags?.let { sanitizedTags ->
                    sanitizedTagDao.insertSanitizedTag(sanitizedTags.map { SanitizedTagDb(it.uuid ?: "", it.tag ?: "", buildingUuid) })
                }
                // The response itself is returned, so the map below builds the emitted list from
                // the network data rather than from the rows just stored.
                this
            }
        }.map { response -> response?.data?.sanitizedTags?.map { it.toDomainEntity() } ?: listOf() }
            .catch { emit(listOf()) }
}
