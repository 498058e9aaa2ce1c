/*
 * Reloads one category's contents for a building through the repository, with page size and offset
 * fixed at construction.
 */
package app.homecontent.coroutines

import com.brilatix.app.data.homecontent.repositories.BaseHomeScreenContentRepositoryImpl
import com.brilatix.entities.homecontent.CategoryDataEntity

class CategoryContentLoader(
    private val repository: BaseHomeScreenContentRepositoryImpl,
    private val contentLimit: Int?,
    private val contentOffset: Int?
) {
    /**
     * Returns a new entity carrying the caller's uuid and name; a null uuid is sent to the
     * repository as an empty string but stays null in the result.
     */
    suspend operator fun invoke(
        buildingUuid: String,
        categoryEntity: CategoryDataEntity
    ) = CategoryDataEntity(
        uuid = categoryEntity.uuid,
        name = categoryEntity.name,
        contents = repository.loadHomeContentForCategory(
            buildingUuid = buildingUuid,
            categoryUuid = categoryEntity.uuid.orEmpty(),
            limit = contentLimit,
            offset = contentOffset
        )
    )
}
