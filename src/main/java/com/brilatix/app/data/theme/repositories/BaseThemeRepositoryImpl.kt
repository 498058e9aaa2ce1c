/*
 * Supplies theme data keyed by a building id string, with a local DAO cache and a remote API
 * plugged into the network-bound resource base. The local binder reads a cached row as a data
 * entity and saves fetched themes; the remote binder fetches from the API. loadTheme runs
 * fetchResource and maps each emitted resource to a domain entity, keeping its status.
 */
package com.brilatix.app.data.theme.repositories

import android.content.Context
import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.theme.database.entities.ThemeDb
import com.brilatix.app.data.theme.entities.Theme
import com.brilatix.app.data.theme.services.ThemeApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.services.ThemeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class BaseThemeRepositoryImpl(
    context: Context,
    service: ThemeApiService,
    themesDb: ThemeDao,
) : CoNetworkBoundResource<String, Theme>(), ThemeRepository {

    val apiService: ThemeApiService = service
    val themeDao: ThemeDao = themesDb

    /**
     * Each access to this property builds a new binder object; both binders read and write through
     * themeDao.
     */
    override val localResourceBinder: CoLocalResourceBinder<String, Theme>?
        get() = object : CoLocalResourceBinder<String, Theme> {

            override suspend fun getResource(query: String): Flow<Theme> =
                emitFlow { themeDao.readResource(query)!!.toDataEntity() }

            // The theme is wrapped with its query key in a ThemeDb row before saving, and the
            // DAO's Long result is emitted.
            override fun saveResource(query: String, resource: Theme): Flow<Long> =
                emitFlow { themeDao.saveResource(ThemeDb(resource, query)) }
        }

    override val remoteResourceBinder: CoRemoteResourceBinder<String, Theme>?
        get() = object : CoRemoteResourceBinder<String, Theme> {

            override suspend fun getResource(query: String): Flow<Theme> = emitFlow { apiService.getTheme(query)!! }
        }

    /**
     * Reads the cache directly without the network flow, returning null when the DAO has no row
     * for the id.
     */
    override suspend fun loadCachedTheme(buildingUuid: String): ThemeEntity? =
        themeDao.readResource(buildingUuid)?.toDomainEntity()

    // Maps the cached/remote theme resource to its domain entity, keeping the status.
    override suspend fun loadTheme(buildingUuid: String): Flow<Resource<ThemeEntity?>> =
        fetchResource(buildingUuid).map { value ->
            when (value.status) {
                // Data may be null in any status, so conversion is null-safe; on ERROR the error
                // and any data are both passed on.
                Status.LOADING -> Resource.loading(value.data?.toDomainEntity())
                Status.ERROR -> Resource.error(value.error, value.data?.toDomainEntity())
                Status.SUCCESS -> Resource.success(value.data?.toDomainEntity())
            }
        }
}
