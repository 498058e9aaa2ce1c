/*
 * Declares suspend loaders for home screen categories and their content, most of them in a network
 * form and a cached form keyed by building UUID. Nullable limit and offset values page the
 * results, and some overloads take a nullable requestUrl ahead of the same parameters.
 * getHomeScreenContent receives its category and content lookups as suspend functions, so the
 * caller chooses where each comes from. Only loadHomeScreenContent returns a Flow of Resource, and
 * it pages by page number.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity
import kotlinx.coroutines.flow.Flow

interface HomeScreenContentRepository {

    suspend fun loadHomeContent(
        requestEntity: LoadHomeContentRequestEntity
    ): List<CategoryDataEntity>

    suspend fun loadHomeContent(
        buildingUuid: String,
        categoryTypes: CategoryTypeEntity,
        categoriesLimit: Int?,
        categoriesOffset: Int?,
        contentLimit: Int?,
        contentOffset: Int?
    ): List<CategoryDataEntity>

    /**
     * Unlike the network overload, this takes a list of category types instead of one and has no
     * content paging.
     */
    suspend fun loadCachedHomeContent(
        buildingUuid: String,
        categoryTypes: List<CategoryTypeEntity>,
        categoriesLimit: Int?
    ): List<CategoryDataEntity>

    suspend fun loadHomeContentForCategory(
        buildingUuid: String,
        categoryUuid: String,
        limit: Int?,
        offset: Int?
    ): List<CategoryInfoEntity>

    suspend fun loadHomeContentForCategory(
        requestUrl: String?,
        buildingUuid: String,
        categoryUuid: String,
        limit: Int?,
        offset: Int?
    ): List<CategoryInfoEntity>

    suspend fun loadCachedHomeContentForCategory(
        buildingUuid: String,
        categoryUuid: String
    ): List<CategoryInfoEntity>

    /**
     * offset defaults to 0, the same value as DEFAULT_OFFSET.
     */
    suspend fun loadFirstHomeScreenContent(buildingUuid: String, offset: Int = 0): List<CategoryDataEntity>

    suspend fun loadCachedFirstHomeScreenContent(buildingUuid: String): List<CategoryDataEntity>

    /**
     * contentResolver gets the building UUID and one category and returns a CategoryDataEntity for
     * it; filterEmpty is passed alongside the two resolvers.
     */
    suspend fun getHomeScreenContent(
        buildingUuid: String,
        filterEmpty: Boolean,
        categoriesResolver: suspend (buildingUuid: String) -> List<CategoryDataEntity>,
        contentResolver: suspend (buildingUuid: String, category: CategoryDataEntity) -> CategoryDataEntity
    ): List<CategoryDataEntity>

    suspend fun loadHomeScreenContent(buildingUuid: String, page: Int): Flow<Resource<List<CategoryDataEntity>>>

    suspend fun loadHomeScreenCategories(
        buildingUuid: String,
        categoryType: CategoryTypeEntity? = null,
        limit: Int? = null,
        offset: Int? = null
    ): List<CategoryDataEntity>

    suspend fun loadHomeScreenCategories(
        requestUrl: String?,
        buildingUuid: String,
        categoryType: CategoryTypeEntity? = null,
        limit: Int? = null,
        offset: Int? = null
    ): List<CategoryDataEntity>

    /**
     * Unlike the other loaders here, this returns a nullable list, so callers must handle null
     * separately from an empty list.
     */
    suspend fun loadCachedHomeScreenCategories(
        buildingUuid: String,
        categoryTypes: List<CategoryTypeEntity>,
        limit: Int?
    ): List<CategoryDataEntity>?

    companion object {

        const val DEFAULT_OFFSET = 0
    }
}
