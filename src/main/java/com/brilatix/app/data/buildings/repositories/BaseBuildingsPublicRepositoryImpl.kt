/*
 * Keeps a local cache of buildings in step with a remote buildings API and works out which cached
 * building is the user's default or primary one. It plugs into the network-bound resource base
 * class by supplying a local binder over the building DAO and a remote binder over the API
 * service. loadBuildings converts the base class's fetchResource stream into domain entities. The
 * selection lookups read the selected and primary uuids from the user-info DAO.
 * updateDefaultBuildingUuid writes the selection locally and can also push it to the profile API
 * before recording it as primary.
 */
package com.brilatix.app.data.buildings.repositories

import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.database.entities.BuildingDb
import com.brilatix.app.data.buildings.entities.Building
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.entities.UserUpdate
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.utils.extensions.coAsyncCoroutine
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.services.BuildingsPublicRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

abstract class BaseBuildingsPublicRepositoryImpl(
    protected val buildingsService: BuildingsPublicApiService,
    protected val userInfoDao: UserInfoDao,
    protected val buildingsDao: BuildingDao,
    protected val userInfoApiService: UserInfoApiService,
    protected val defaultCoroutinesScope: CoroutineScope,
    protected val defaultDispatchersProvider: DispatchersProvider
) : CoNetworkBoundResource<Unit, List<Building>>(), BuildingsPublicRepository {

    override suspend fun getDefaultBuilding(): BuildingEntity {
        // The selected uuid takes precedence over the primary one. Whatever getBuilding returns is
        // kept only if its uuid is non-blank.
        val defaultBuildingUuid = userInfoDao.getSelectedBuildingUuid() ?: userInfoDao.getPrimaryBuildingUuid() ?: ""
        // Falls back to the first cached building when the stored uuid has no valid building
        val buildingDb = buildingsDao.getBuilding(defaultBuildingUuid).takeIf { !it?.uuid.isNullOrBlank() }
            ?: buildingsDao.getBuildings().firstOrNull()
        // When the cache has no building at all, a BuildingEntity with id -1 is returned instead
        // of null, so callers must check the id.
        return buildingDb?.toDataEntity()?.toDomainEntity() ?: BuildingEntity(id = -1L)
    }

    override suspend fun getPrimaryBuilding(): BuildingEntity {
        // Same lookup as getDefaultBuilding, but the primary uuid takes precedence over the
        // selected one.
        val primaryBuildingUuid = userInfoDao.getPrimaryBuildingUuid() ?: userInfoDao.getSelectedBuildingUuid() ?: ""
        val buildingDb = buildingsDao.getBuilding(primaryBuildingUuid).takeIf { !it?.uuid.isNullOrBlank() }
            ?: buildingsDao.getBuildings().firstOrNull()
        return buildingDb?.toDataEntity()?.toDomainEntity() ?: BuildingEntity(id = -1L)
    }

    override val localResourceBinder: CoLocalResourceBinder<Unit, List<Building>>?
        get() = object : CoLocalResourceBinder<Unit, List<Building>> {
            override suspend fun getResource(query: Unit): Flow<List<Building>> {
                return emitFlow { buildingsDao.readResource().map { it.toDataEntity() } }
            }

            override fun saveResource(query: Unit, resource: List<Building>): Flow<Long> {
                return emitFlow {
                    buildingsDao.saveResource(resource.map { BuildingDb(it) })
                    // The emitted Long does not come from the DAO; Long.MAX_VALUE is emitted once
                    // saveResource returns.
                    Long.MAX_VALUE
                }
            }
        }

    override val remoteResourceBinder: CoRemoteResourceBinder<Unit, List<Building>>
        get() = object : CoRemoteResourceBinder<Unit, List<Building>> {
            override suspend fun getResource(query: Unit): Flow<List<Building>> {
                // A null API response becomes an empty list, so the binder never emits null.
                return emitFlow { buildingsService.getBuildings().orEmpty() }
            }
        }

    override suspend fun loadBuildings(): Flow<Resource<List<BuildingEntity>>> {
        // Each status is kept as it is and only the payload is converted. Data can be null under
        // any status and then stays null.
        return fetchResource(Unit).map { resource ->
            when (resource.status) {
                Status.LOADING -> Resource.loading(resource.data?.map { it.toDomainEntity() })
                Status.ERROR -> Resource.error(resource.error, resource.data?.map { it.toDomainEntity() })
                Status.SUCCESS -> Resource.success(resource.data?.map { it.toDomainEntity() })
            }
        }
    }

    override suspend fun loadCachedBuildings(): List<BuildingEntity> {
        return buildingsDao.readResource().map { it.toDataEntity().toDomainEntity() }
    }

    override suspend fun loadRemoteBuildings(): List<BuildingEntity> {
        // This path bypasses the bound-resource flow. If the service throws, the exception
        // propagates before the save, so the cache is left unchanged.
        val buildings = buildingsService.getBuildings().orEmpty()
        buildingsDao.saveResource(buildings.map { BuildingDb(it) })
        return buildings.map { it.toDomainEntity() }
    }

    override suspend fun resetSelectedBuildingUuid() {
        userInfoDao.resetSelectedBuildingUuid()
    }

    override suspend fun updateDefaultBuildingUuid(buildingUuid: String, apiUpdate: Boolean) {
        // The local selection is written first. If updateUserProfile throws, the selection stays
        // changed but the primary uuid does not.
        userInfoDao.updateSelectedBuildingUuid(buildingUuid)

        if (apiUpdate) {
            val request = UserUpdate(defaultBuildingUuid = buildingUuid)
            userInfoApiService.updateUserProfile(request, emptyMap())
            // The primary uuid is recorded only after updateUserProfile returns without throwing.
            userInfoDao.updatePrimaryBuildingUuid(buildingUuid)
        }
    }

    override fun getBlockingDefaultBuildingUuid(): String? {
        // The lookup runs on the io dispatcher inside the given scope. Any Throwable is logged and
        // turned into an empty string, so the deferred never completes exceptionally from this
        // body.
        val deferred = defaultCoroutinesScope.coAsyncCoroutine(defaultDispatchersProvider.io) {
            try {
                val defaultBuildingUuid =
                    userInfoDao.getSelectedBuildingUuid() ?: userInfoDao.getPrimaryBuildingUuid() ?: ""
                val buildingDb = buildingsDao.getBuilding(defaultBuildingUuid)?.takeIf { it.uuid.isNotBlank() }
                    ?: buildingsDao.getBuildings().firstOrNull()
                buildingDb?.uuid ?: ""
            } catch (t: Throwable) {
                Timber.e(t, "Unable read default building uuid blocking")
                ""
            }
        }
        // runBlocking holds the calling thread until the lookup finishes. A blank result,
        // including the error case, becomes null.
        return runBlocking { deferred.await().takeIf { it.isNotBlank() } }
    }
}
