package app.homecontent.coroutines

import com.brilatix.app.data.homecontent.repositories.BaseHomeScreenContentRepositoryImpl
import com.brilatix.entities.homecontent.CategoryTypeEntity

/**
 * Reads only cached categories for a building; null categories are read as none, a null limit
 * is passed to the repository unchanged.
 */
class CachedCategoriesLoader(
    private val repository: BaseHomeScreenContentRepositoryImpl,
    private val categories: List<CategoryTypeEntity>?,
    private val categoriesLimit: Int?
) {

    suspend operator fun invoke(buildingUuid: String) =
        repository.loadCachedHomeScreenCategories(buildingUuid, categories.orEmpty(), categoriesLimit)
}
