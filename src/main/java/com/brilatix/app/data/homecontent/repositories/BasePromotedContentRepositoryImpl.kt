/*
 * Turns promoted content for one building into domain entities, reading from a local table and
 * from the API. The query pair's first value is the building uuid, which is used together with the
 * app locale to store and look up rows. Its second value is passed to the API service.
 * loadPromotedContent wraps the stream from the inherited fetchResource and keeps the status and
 * error of each emission. loadCachedPromotedContent reads only the table.
 */
package com.brilatix.app.data.homecontent.repositories

import android.content.SharedPreferences
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenPromotedContentDb
import com.brilatix.app.data.homecontent.entities.HomePromotedContent
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.getAppLocale
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.services.PromotedContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class BasePromotedContentRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val service: HomeScreenContentApiService,
    private val promotedContentDao: HomePromotedContentDao
) : CoNetworkBoundResource<Pair<String, String>, List<HomePromotedContent>>(),
    PromotedContentRepository {

    /**
     * Only the first list item becomes domain data, so a list of three items yields one entity. A
     * null or empty list gives null data in every status, while the status and error still pass
     * through.
     */
    override suspend fun loadPromotedContent(query: Pair<String, String>): Flow<Resource<CategoryInfoEntity>> {
        return fetchResource(query)
            .map { apiResource ->
                when (apiResource.status) {
                    Status.ERROR -> {
                        Resource.error(
                            error = apiResource.error,
                            data = apiResource.data?.firstOrNull()?.toDomainEntity()
                        )
                    }
                    Status.LOADING -> {
                        Resource.loading(data = apiResource.data?.firstOrNull()?.toDomainEntity())
                    }
                    Status.SUCCESS -> {
                        Resource.success(data = apiResource.data?.firstOrNull()?.toDomainEntity())
                    }
                }
            }
    }

    /**
     * Unlike loadPromotedContent, every stored row is mapped here. A null DAO result becomes an
     * empty list, and no network call is made.
     */
    override suspend fun loadCachedPromotedContent(buildingUuid: String): List<CategoryInfoEntity> {
        val localeISOCode = sharedPreferences.getAppLocale()
        return promotedContentDao.getHomeScreenPromotedContent(buildingUuid, localeISOCode)?.map { it.toDataEntity().toDomainEntity() }.orEmpty()
    }

    /**
     * The getter builds a new binder object on each access. The locale is read at each call, not
     * captured once.
     */
    override val localResourceBinder: CoLocalResourceBinder<Pair<String, String>, List<HomePromotedContent>>? get() =
        object : CoLocalResourceBinder<Pair<String, String>, List<HomePromotedContent>> {
            override suspend fun getResource(query: Pair<String, String>): Flow<List<HomePromotedContent>>? = emitFlow {
                // Rows are matched by building uuid, which is query.first, and by the locale in
                // effect at this moment.
                promotedContentDao.getHomeScreenPromotedContent(query.first, sharedPreferences.getAppLocale())
                    .map { it.toDataEntity() }
            }

            // Emits the first inserted row id, or Long.MIN_VALUE when none was returned
            override fun saveResource(query: Pair<String, String>, resource: List<HomePromotedContent>): Flow<Long> = emitFlow {
                // Each item is tagged with the building uuid and the current locale, so cached
                // rows are kept apart by building and language.
                promotedContentDao.insertHomeScreenPromotedContent(resource.map { item ->
                    HomeScreenPromotedContentDb(item, query.first, sharedPreferences.getAppLocale())
                }).firstOrNull() ?: Long.MIN_VALUE
            }
        }

    override val remoteResourceBinder: CoRemoteResourceBinder<Pair<String, String>, List<HomePromotedContent>>? get() =
        object : CoRemoteResourceBinder<Pair<String, String>, List<HomePromotedContent>> {
            override suspend fun getResource(query: Pair<String, String>): Flow<List<HomePromotedContent>> = emitFlow {
                // A null response, null data or null contents all collapse to an empty list, which
                // is then emitted as a normal value.
                return@emitFlow service.getPromotedContentCustomUrl(query.second)?.data?.contents.orEmpty()
            }
        }
}
