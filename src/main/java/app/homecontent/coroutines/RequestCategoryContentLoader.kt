/*
 * Loads one category's contents for a building through the request's content URL template.
 */
package app.homecontent.coroutines

import com.brilatix.app.data.homecontent.repositories.BaseHomeScreenContentRepositoryImpl
import com.brilatix.core.utils.extensions.insertBuildingUuid
import com.brilatix.core.utils.extensions.insertCategoryUuid
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity

/**
 * The content URL, limit and offset come from this request on every call.
 */
class RequestCategoryContentLoader(
    private val repository: BaseHomeScreenContentRepositoryImpl,
    private val request: LoadHomeContentRequestEntity
) {
    /**
     * The building uuid is filled into the URL first, then the category uuid; a null category uuid
     * becomes an empty string both in the URL and in the argument.
     */
    suspend operator fun invoke(buildingUuid: String, categoryEntity: CategoryDataEntity) =
        CategoryDataEntity(
            uuid = categoryEntity.uuid,
            name = categoryEntity.name,
            contents = repository.loadHomeContentForCategory(
                requestUrl = request.contentRequestUrl.insertBuildingUuid(buildingUuid).insertCategoryUuid(categoryEntity.uuid.orEmpty()),
                buildingUuid = buildingUuid,
                categoryUuid = categoryEntity.uuid.orEmpty(),
                limit = request.contentLimit,
                offset = request.contentOffset
            )
        )
}
