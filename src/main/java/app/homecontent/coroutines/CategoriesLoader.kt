/*
 * Fetches home screen categories of a single fixed type for a building, with limit and offset
 * fixed at construction.
 */
package app.homecontent.coroutines

import com.brilatix.app.data.homecontent.repositories.BaseHomeScreenContentRepositoryImpl
import com.brilatix.entities.homecontent.CategoryTypeEntity

class CategoriesLoader(
    private val repository: BaseHomeScreenContentRepositoryImpl,
    private val category: CategoryTypeEntity,
    private val categoriesLimit: Int?,
    private val categoriesOffset: Int?
) {
    /**
     * A null limit or offset reaches the repository unchanged.
     */
    suspend operator fun invoke(buildingUuid: String) = repository.loadHomeScreenCategories(
        buildingUuid = buildingUuid,
        categoryType = category,
        limit = categoriesLimit,
        offset = categoriesOffset
    )
}
