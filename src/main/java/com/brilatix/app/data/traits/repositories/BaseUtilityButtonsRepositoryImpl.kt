/*
 * Serves per-building utility buttons by pairing a DAO store, keyed by query and the app locale
 * read from SharedPreferences, with a remote API source through the inherited network-bound flow.
 * The local binder reads stored traits and replaces them on save, while the remote binder fetches
 * them from the service. loadUtilityButtons passes each emitted Resource through with its status
 * and converts its data to domain entities. loadCachedUtilityButtons reads the store once, with no
 * network call.
 */
package com.brilatix.app.data.traits.repositories

import android.content.SharedPreferences
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.traits.database.entities.TraitDb
import com.brilatix.app.data.traits.entities.Trait
import com.brilatix.app.data.traits.services.UtilityButtonsApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.getAppLocale
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.services.UtilityButtonsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class BaseUtilityButtonsRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val service: UtilityButtonsApiService,
    private val utilityButtonDao: UtilityButtonDao
) : CoNetworkBoundResource<String, List<Trait>>(), UtilityButtonsRepository  {

    /**
     * The getter builds a new binder on each access, and reads filter rows by both query and the
     * current locale, so rows saved under another locale are not returned.
     */
    override val localResourceBinder: CoLocalResourceBinder<String, List<Trait>>
        get() = object : CoLocalResourceBinder<String, List<Trait>> {

            override suspend fun getResource(query: String): Flow<List<Trait>> =
                emitFlow {
                    // The locale is read when the flow runs, not when the binder is created.
                    utilityButtonDao.readResource(query, sharedPreferences.getAppLocale())
                        .map { entity -> entity.toDataEntity() }
                }

            // Clears the stored buttons first, then saves the new ones and emits the first inserted id
            override fun saveResource(query: String, resource: List<Trait>): Flow<Long> =
                emitFlow { utilityButtonDao.clearUtilityButtonsDatabase() }.map {
                    // Only the first id from the batch insert is emitted; an empty resource
                    // list leaves the table cleared and emits -1, as for a row not inserted.
                    utilityButtonDao.saveResource(
                        resource.map { entity -> TraitDb(entity, query, sharedPreferences.getAppLocale()) }
                    ).firstOrNull() ?: -1L
                }
        }

    override val remoteResourceBinder: CoRemoteResourceBinder<String, List<Trait>>
        get() = object : CoRemoteResourceBinder<String, List<Trait>> {

            override suspend fun getResource(query: String): Flow<List<Trait>> =
                emitFlow {
                    // A null response, data or button list becomes an empty list rather than an
                    // error, so saving it leaves the table cleared.
                    service.getTraits(query)?.data?.utilityButtons
                        .orEmpty()
                }
        }

    /**
     * Returns a plain list from one DAO read instead of a flow with loading or error states.
     */
    override suspend fun loadCachedUtilityButtons(buildingUuid: String): List<TraitEntity> =
        utilityButtonDao.readResource(buildingUuid, sharedPreferences.getAppLocale())
            .map { it.toDataEntity().toDomainEntity() }

    /**
     * An error result keeps whatever data came with it, so stale cached buttons can be shown
     * beside the error.
     */
    override suspend fun loadUtilityButtons(buildingUuid: String): Flow<Resource<List<TraitEntity>>> =
        fetchResource(buildingUuid)
            .map { resource ->
                when (resource.status) {
                    // Null data stays null after the mapping, rather than becoming an empty list.
                    Status.LOADING -> Resource.loading(resource.data?.map { it.toDomainEntity() })
                    Status.ERROR -> Resource.error(resource.error, resource.data?.map { it.toDomainEntity() })
                    Status.SUCCESS -> Resource.success(resource.data?.map { it.toDomainEntity() })
                }
            }
}
