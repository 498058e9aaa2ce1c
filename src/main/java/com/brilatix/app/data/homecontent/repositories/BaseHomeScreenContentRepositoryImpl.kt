/*
 * Loads home screen categories and their contents for a building from the network, stores each
 * received item in the local database with a display index, and reads them back from the cache. A
 * categories resolver first yields the category list, then getHomeScreenContent resolves each
 * category's contents in turn and returns them in the original category order. Network and cache
 * variants reuse that composition and differ in the resolvers they pass. Paged loading uses pages
 * of DEFAULT_LIMIT, keeps hasMorePages between calls, and signals the end of data with
 * HomeScreenContentAllEntitiesException. Cached rows are read and written for the app locale taken
 * from the shared preferences.
 */
package com.brilatix.app.data.homecontent.repositories

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenCategoryDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenContentDb
import com.brilatix.app.data.homecontent.entities.CategoryData
import com.brilatix.app.data.homecontent.entities.HomeScreenContentRequest
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.coResolveIfOrElse
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.core.utils.extensions.getAppLocale
import com.brilatix.core.utils.extensions.insertBuildingUuid
import com.brilatix.core.utils.extensions.insertCategoryUuid
import com.brilatix.core.utils.extensions.isNoConnectionError
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity
import com.brilatix.services.HomeScreenContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * homeScreenContentDao holds whole pages of categories read and saved through the resource
 * binders, while homeContentDao holds separate category and content rows together with the index
 * lookups used to order them.
 */
abstract class BaseHomeScreenContentRepositoryImpl(
    context: Context,
    internal val sharedPreferences: SharedPreferences,
    internal val service: HomeScreenContentApiService,
    internal val homeScreenContentDao: HomeScreenContentDao,
    private val homeContentDao: HomeContentDao
) : CoNetworkBoundResource<HomeScreenContentRequest, List<CategoryData>>(), HomeScreenContentRepository {

    /**
     * Shared by successive loadHomeScreenContent calls: set from each page's result and forced
     * back to true for pages below RESET_PAGE_LIMIT, so a caller starting over at page 0 or 1 can
     * page again after reaching the end.
     */
    internal var hasMorePages = true

    companion object {
        /**
         * Pages 0 and 1 reset hasMorePages. DEFAULT_LIMIT is the page size, so page 3 starts at
         * offset 12. MIN_INDEX is both the first index and the step past the last cached one.
         */
        const val RESET_PAGE_LIMIT = 2
        const val DEFAULT_LIMIT = 4
        const val MIN_INDEX = 1L
        const val DEFAULT_CATEGORIES_LIMIT = 10
        const val DEFAULT_CATEGORIES_OFFSET = 10
    }

    /**
     * Every category from the network gets its contents from a separate network call with the same
     * contentLimit and contentOffset; empty categories are kept because filterEmpty is false.
     */
    override suspend fun loadHomeContent(buildingUuid: String, categoryType: CategoryTypeEntity, categoriesLimit: Int?, categoriesOffset: Int?,
                                 contentLimit: Int?, contentOffset: Int?): List<CategoryDataEntity> =
        getHomeScreenContent(
            buildingUuid = buildingUuid,
            filterEmpty = false,
            categoriesResolver = { uuid -> loadHomeScreenCategories(uuid, categoryType, categoriesLimit, categoriesOffset) },
            contentResolver = { uuid, category ->
                category.copy(contents = loadHomeContentForCategory(uuid, category.uuid.orEmpty(), contentLimit, contentOffset))
            }
        )

    /**
     * A null response, data or content list gives an empty list. Each item is inserted in its own
     * call, so the index lookup for a later item runs after the earlier item has been stored.
     */
    override suspend fun loadHomeContentForCategory(buildingUuid: String, categoryUuid: String, limit: Int?, offset: Int?): List<CategoryInfoEntity> {
        val response = service.getContentForCategory(buildingUuid, categoryUuid, limit, offset)
        return response?.data?.contentEntities?.onEach {
            homeContentDao.insertHomeScreenContent(listOf(
                HomeScreenContentDb(
                    it,
                    categoryUuid,
                    buildingUuid,
                    resolveIndexForContent(it.uuid.orEmpty(), categoryUuid),
                    sharedPreferences.getAppLocale()
                )
            ))
        }
            ?.map { it.toDomainEntity() }
            ?: emptyList()
    }

    /**
     * The type name is stored with each cached row so loadCachedHomeScreenCategories can later
     * filter on it; a null type is passed and stored as null.
     */
    override suspend fun loadHomeScreenCategories(buildingUuid: String, categoryType: CategoryTypeEntity?, limit: Int?, offset: Int?): List<CategoryDataEntity> {
        val categoryTypeName = categoryType?.typeName
        val response = service.getHomeScreenCategories(buildingUuid, categoryTypeName, limit, offset, true)
        return response?.data?.categories?.onEach { category ->
            homeContentDao.insertHomeScreenContentCategories(listOf(
                HomeScreenCategoryDb(
                    category,
                    buildingUuid,
                    categoryTypeName,
                    resolveIndexForCategory(category.uuid.orEmpty(), buildingUuid),
                    sharedPreferences.getAppLocale()
                )
            ))
        }
            ?.map { it.toDomainEntity() }
            ?: emptyList()
    }

    /**
     * The building uuid goes into the categories URL here, while the content URL is passed raw
     * because loadHomeContentForCategory inserts both the building and category uuids itself.
     */
    override suspend fun loadHomeContent(requestEntity: LoadHomeContentRequestEntity): List<CategoryDataEntity> =
        getHomeScreenContent(
            buildingUuid = requestEntity.buildingUuid,
            filterEmpty = false,
            categoriesResolver = { uuid ->
                loadHomeScreenCategories(
                    requestEntity.categoriesRequestUrl.insertBuildingUuid(uuid),
                    uuid,
                    requestEntity.categoryType,
                    requestEntity.categoriesLimit,
                    requestEntity.categoriesOffset
                )
            },
            contentResolver = { uuid, category ->
                category.copy(
                    contents = loadHomeContentForCategory(
                        requestEntity.contentRequestUrl,
                        uuid,
                        category.uuid.orEmpty(),
                        requestEntity.contentLimit,
                        requestEntity.contentOffset
                    )
                )
            }
        )

    /**
     * Builds the final URL by putting in the building uuid, then the category uuid; storage and
     * mapping match the other loadHomeContentForCategory.
     */
    override suspend fun loadHomeContentForCategory(requestUrl: String?, buildingUuid: String, categoryUuid: String, limit: Int?, offset: Int?): List<CategoryInfoEntity> {
        val url = requestUrl.insertBuildingUuid(buildingUuid)
            .insertCategoryUuid(categoryUuid)
        val response = service.getContentForCategoryCustomUrl(url, limit, offset)
        return response?.data?.contentEntities?.onEach {
            homeContentDao.insertHomeScreenContent(listOf(
                HomeScreenContentDb(
                    it,
                    categoryUuid,
                    buildingUuid,
                    resolveIndexForContent(it.uuid.orEmpty(), categoryUuid),
                    sharedPreferences.getAppLocale()
                )
            ))
        }
            ?.map { it.toDomainEntity() }
            ?: emptyList()
    }

    /**
     * requestUrl is used as given, so the caller must already have put the building uuid into it,
     * as loadHomeContent(requestEntity) does.
     */
    override suspend fun loadHomeScreenCategories(requestUrl: String?, buildingUuid: String, categoryType: CategoryTypeEntity?, limit: Int?, offset: Int?): List<CategoryDataEntity> {
        val categoryTypeName = categoryType?.typeName
        val response = service.getHomeScreenCategoriesCustomUrl(requestUrl, categoryTypeName, limit, offset, true)
        return response?.data?.categories?.onEach { category ->
            homeContentDao.insertHomeScreenContentCategories(listOf(
                HomeScreenCategoryDb(
                    category,
                    buildingUuid,
                    categoryTypeName,
                    resolveIndexForCategory(category.uuid.orEmpty(), buildingUuid),
                    sharedPreferences.getAppLocale()
                )
            ))
        }
            ?.map { it.toDomainEntity() }
            ?: emptyList()
    }

    override suspend fun getHomeScreenContent(
        buildingUuid: String,
        filterEmpty: Boolean,
        categoriesResolver: suspend (buildingUuid: String) -> List<CategoryDataEntity>,
        contentResolver: suspend (buildingUuid: String, category: CategoryDataEntity) -> CategoryDataEntity
    ): List<CategoryDataEntity> {
        // Starts at zero and is raised after the categories are paired, so the pairs get keys
        // 0..n-1 in the order the resolver returned them.
        var categoryIndexOffset = 0
        val categoriesIndexedMap: MutableMap<Int, CategoryDataEntity> = mutableMapOf()
        // A failure in either resolver is not caught here and propagates to the caller.
        val categoryList = categoriesResolver.invoke(buildingUuid)
        val categoriesFlow = categoryList.mapIndexed { index, categoryData ->
            Pair(categoryIndexOffset + index, categoryData)
        }
        categoryIndexOffset += categoryList.size
        // flatMapConcat waits for each inner flow before starting the next, so contents are
        // resolved one category at a time in list order; for categories A, B, C the resolver runs
        // for (0,A), then (1,B), then (2,C).
        categoriesFlow.asFlow().flatMapConcat {
            emitFlow {
                Pair(it.first, contentResolver.invoke(buildingUuid, it.second))
            }
        }.collectIndexed { _, categoryPair ->
            // Contents resolved for an already known index are appended to it
            val contents = categoryPair.second.contents
            // A key already present keeps its entry and gets the new contents appended after the
            // old ones, a null list counting as empty.
            if (categoriesIndexedMap.containsKey(categoryPair.first)) {
                val accumulated = categoriesIndexedMap[categoryPair.first]
                val clonedEntity = accumulated?.copy(contents = accumulated.contents.orEmpty().plus(contents.orEmpty()))
                categoriesIndexedMap[categoryPair.first] = clonedEntity ?: categoryPair.second
            } else {
                categoriesIndexedMap[categoryPair.first] = categoryPair.second
            }
        }
        // The map from mutableMapOf keeps insertion order, so refilling it from the sorted copy
        // makes values() iterate by ascending index.
        val mapSortedByIndex = categoriesIndexedMap.toSortedMap()
        categoriesIndexedMap.clear()
        categoriesIndexedMap.putAll(mapSortedByIndex)
        // With filterEmpty, a category whose contents are null or empty is dropped; the remaining
        // ones keep their relative order.
        return if (filterEmpty) {
            categoriesIndexedMap.values.filter { !it.contents.isNullOrEmpty() }
        } else {
            categoriesIndexedMap.values.toList()
        }
    }

    /**
     * Returns one past the highest cached category index for the building, e.g. 5 gives 6; with no
     * rows or a DAO failure it returns MIN_INDEX, so the first category is stored at 1.
     */
    suspend fun getIndexOfLastCachedCategory(buildingUuid: String): Long =
        try {
            homeContentDao.getIndexOfLastCategory(buildingUuid)?.plus(MIN_INDEX) ?: MIN_INDEX
        } catch (ex: Throwable) {
            Timber.e(ex, "Unable to find the last category index for building $buildingUuid")
            MIN_INDEX
        }

    /**
     * Same rule per category: one past the highest cached content index, or MIN_INDEX when none is
     * found or the lookup throws.
     */
    suspend fun getIndexOfLastCachedContent(categoryUuid: String): Long =
        try {
            homeContentDao.getIndexOfLastContent(categoryUuid)?.plus(MIN_INDEX) ?: MIN_INDEX
        } catch (ex: Throwable) {
            Timber.e(ex, "Unable to find the last content index for building $categoryUuid")
            MIN_INDEX
        }

    /**
     * The getter creates a new binder object on every access; both methods use the app locale read
     * at call time.
     */
    override val localResourceBinder: CoLocalResourceBinder<HomeScreenContentRequest, List<CategoryData>> get() =
        object : CoLocalResourceBinder<HomeScreenContentRequest, List<CategoryData>> {
            // Returns every cached category for the building and locale; the query's limit and
            // offset are not used here.
            override suspend fun getResource(query: HomeScreenContentRequest): Flow<List<CategoryData>> =
                emitFlow {
                    homeScreenContentDao.readResource(query.buildingUuid, sharedPreferences.getAppLocale())
                        .map { it.toDataEntity() }
                }

            override fun saveResource(query: HomeScreenContentRequest, resource: List<CategoryData>): Flow<Long> =
                emitFlow {
                    // Stored under the query's building, which is what readResource filters on.
                    val locale = sharedPreferences.getAppLocale()
                    // The flow emits the first value returned by the DAO, or 0L when it returns an
                    // empty list.
                    homeScreenContentDao.saveResource(resource.map { CategoryDataDb(it, query.buildingUuid, locale) }, locale)
                        .firstOrNull() ?: 0L
                }
        }

    /**
     * Fetches one page using the query's limit and offset; missing data gives an empty list
     * instead of null.
     */
    override val remoteResourceBinder: CoRemoteResourceBinder<HomeScreenContentRequest, List<CategoryData>> get() =
        object : CoRemoteResourceBinder<HomeScreenContentRequest, List<CategoryData>> {
            // A network failure is not caught here and surfaces through the returned flow.
            override suspend fun getResource(query: HomeScreenContentRequest): Flow<List<CategoryData>> =
                emitFlow { service.getHomeScreenContent(query.buildingUuid, query.limit, query.offset).data?.categories.orEmpty() }
        }

    /**
     * subList throws when fewer than DEFAULT_LIMIT rows are cached, so with three cached
     * categories the catch returns an empty list, not those three.
     */
    override suspend fun loadCachedFirstHomeScreenContent(buildingUuid: String): List<CategoryDataEntity> =
        try {
            homeScreenContentDao.readResource(buildingUuid, sharedPreferences.getAppLocale())
                .subList(0, DEFAULT_LIMIT)
                .map { it.toDataEntity().toDomainEntity() }
        } catch (ignored: Throwable) {
            emptyList()
        }

    /**
     * Cache counterpart of loadHomeContent: categories come from homeContentDao filtered by the
     * given types, and each category's contents from the cache.
     */
    override suspend fun loadCachedHomeContent(
        buildingUuid: String,
        categoryTypes: List<CategoryTypeEntity>,
        categoriesLimit: Int?
    ): List<CategoryDataEntity> =
        getHomeScreenContent(
            buildingUuid = buildingUuid,
            filterEmpty = false,
            categoriesResolver = { uuid -> loadCachedHomeScreenCategories(uuid, categoryTypes, categoriesLimit) },
            contentResolver = { uuid, category ->
                category.copy(contents = loadCachedHomeContentForCategory(uuid, category.uuid.orEmpty()))
            }
        )

    /**
     * Unlike the other cached reads, a DAO failure here is not caught and propagates through
     * getHomeScreenContent.
     */
    override suspend fun loadCachedHomeContentForCategory(buildingUuid: String, categoryUuid: String): List<CategoryInfoEntity> =
        homeContentDao.getHomeScreenContent(buildingUuid, categoryUuid, sharedPreferences.getAppLocale())
            .map { it.toDataEntity().toDomainEntity() }

    /**
     * A null limit becomes Int.MAX_VALUE so every matching row is read; any DAO failure gives an
     * empty list.
     */
    override suspend fun loadCachedHomeScreenCategories(buildingUuid: String, categoryTypes: List<CategoryTypeEntity>, limit: Int?): List<CategoryDataEntity> =
        try {
            homeContentDao.getHomeScreenContentCategories(
                buildingUuid,
                categoryTypes.map { it.typeName },
                limit ?: Int.MAX_VALUE,
                sharedPreferences.getAppLocale()
            ).map { it.toDataEntity().toDomainEntity() }
        } catch (ignored: Throwable) {
            emptyList()
        }

    override suspend fun loadFirstHomeScreenContent(buildingUuid: String, offset: Int): List<CategoryDataEntity> {
        val categories = try {
            // Always requests DEFAULT_LIMIT categories; offset moves forward by that amount on
            // each recursive retry below.
            val homeScreenData = service.getHomeScreenContent(buildingUuid, DEFAULT_LIMIT, offset)
            // No further page: everything loaded so far is delivered through the exception
            coResolveIfOrElse(
                homeScreenData.paging != null && homeScreenData.paging?.next.isNullOrBlank(),
                {
                    // Thrown inside the try, so it reaches the catch below, which rethrows
                    // anything that is not a no-connection error, and the caller receives the last
                    // page's categories in the exception.
                    throw HomeScreenContentAllEntitiesException(
                        homeScreenEntities = homeScreenData.data?.categories?.map { it.toDomainEntity() }.orEmpty()
                    )
                },
                { homeScreenData }
            ).data?.categories?.map { it.toDomainEntity() }
        } catch (ex: Throwable) {
            // Without connection the first cached emission for the building is returned directly,
            // skipping the empty-page retry below.
            if (ex.isNoConnectionError()) {
                return localResourceBinder.getResource(HomeScreenContentRequest(buildingUuid, DEFAULT_LIMIT, 0))
                    ?.map { it.map { category -> category.toDomainEntity() } }
                    ?.first()
                    .orEmpty()
            } else {
                throw ex
            }
        }
        // Duplicates by uuid are dropped only for this check; the returned list keeps them and its
        // empty categories. If no category has contents, the next page is requested.
        val nonEmptyCategories = categories?.distinctBy { it.uuid }
            ?.filter { !it.contents.isNullOrEmpty() }
        // When the page holds no category with contents, the next page is requested: offset 0
        // moves to 4, then 8, until a page has contents, the last page throws, or a request fails.
        return coResolveIfOrElse(
            nonEmptyCategories.isNullOrEmpty(),
            { loadFirstHomeScreenContent(buildingUuid, offset + DEFAULT_LIMIT) },
            { categories.orEmpty() }
        )
    }

    override suspend fun loadHomeScreenContent(buildingUuid: String, page: Int): Flow<Resource<List<CategoryDataEntity>>> {
        // Pages 0 and 1 clear an earlier end-of-data state so that loading can restart.
        if (page < RESET_PAGE_LIMIT) {
            hasMorePages = true
        }
        if (hasMorePages.not()) {
            // Thrown with an empty entity list, before any request, once an earlier page reported
            // no categories.
            throw HomeScreenContentAllEntitiesException()
        }
        // Page numbers map to offsets of page * DEFAULT_LIMIT, e.g. page 2 asks for categories 8
        // to 11.
        return fetchResource(HomeScreenContentRequest(buildingUuid, DEFAULT_LIMIT, page * DEFAULT_LIMIT))
            .map { resource -> resource.map { categories -> categories.map { it.toDomainEntity() } } }
            .flatMapMerge { resource ->
                emitFlow {
                    // hasMorePages is judged on the categories before filtering, so a page of only
                    // empty categories still counts as having more; only a page with no categories
                    // at all ends paging.
                    resource.map { categories ->
                        hasMorePages = categories.isEmpty().not()
                        categories.filter { category -> category.contents?.isNotEmpty() == true }
                    }
                }
            }
    }

    /**
     * A category already in the cache keeps its stored index, so a reload does not move it; a new
     * one goes after the last cached category of the building.
     */
    suspend fun resolveIndexForCategory(uuid: String, buildingUuid: String): Long {
        return try {
            homeContentDao.getIndexOfCategory(uuid) ?: getIndexOfLastCachedCategory(buildingUuid)
        } catch (ex: Throwable) {
            Timber.e(ex, "Unable to find the index for category $uuid")
            getIndexOfLastCachedCategory(buildingUuid)
        }
    }

    /**
     * A known content item keeps its stored index; otherwise it is placed after the last cached
     * content of its category. A failed lookup is logged and takes that same fallback.
     */
    suspend fun resolveIndexForContent(uuid: String, categoryUuid: String): Long {
        return try {
            homeContentDao.getIndexOfContent(uuid) ?: getIndexOfLastCachedContent(categoryUuid)
        } catch (ex: Throwable) {
            Timber.e(ex, "Unable to find the index for content $uuid")
            getIndexOfLastCachedContent(categoryUuid)
        }
    }

    /**
     * Carries the categories already loaded when paging ends; loadHomeScreenContent throws it with
     * the default empty list.
     */
    class HomeScreenContentAllEntitiesException(val homeScreenEntities: List<CategoryDataEntity> = emptyList()): RuntimeException()
}
