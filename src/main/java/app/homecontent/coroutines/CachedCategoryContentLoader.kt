/*
 * Rebuilds a category for one building from cache alone, keeping its uuid and name and swapping in
 * the cached contents.
 */
package app.homecontent.coroutines

import com.brilatix.app.data.homecontent.repositories.BaseHomeScreenContentRepositoryImpl
import com.brilatix.entities.homecontent.CategoryDataEntity

/** Used to get data only from cache */
class CachedCategoryContentLoader(private val repository: BaseHomeScreenContentRepositoryImpl) {

    /**
     * A null category uuid is looked up in the cache as an empty string, yet the returned entity
     * still keeps the null uuid.
     */
    suspend operator fun invoke(
        buildingUuid: String,
        categoryEntity: CategoryDataEntity
    ) = CategoryDataEntity(
        uuid = categoryEntity.uuid,
        name = categoryEntity.name,
        contents = repository.loadCachedHomeContentForCategory(buildingUuid, categoryEntity.uuid.orEmpty()).toMutableList()
    )
}
