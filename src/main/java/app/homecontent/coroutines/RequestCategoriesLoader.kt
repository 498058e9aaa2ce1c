/*
 * Fetches categories for a building through a URL template carried by the request, filling in the
 * building uuid before the call.
 */
package app.homecontent.coroutines

import com.brilatix.app.data.homecontent.repositories.BaseHomeScreenContentRepositoryImpl
import com.brilatix.core.utils.extensions.insertBuildingUuid
import com.brilatix.entities.homecontent.CategoryTypeEntity
import com.brilatix.entities.homecontent.LoadHomeContentRequestEntity

/**
 * Loads AudienceContent categories from the request's categories URL,
 * using the request's limit and offset */
class RequestCategoriesLoader(
    private val repository: BaseHomeScreenContentRepositoryImpl,
    private val request: LoadHomeContentRequestEntity
) {
    /**
     * The building uuid is written into the URL and is also passed on as its own argument.
     */
    suspend operator fun invoke(buildingUuid: String) = repository.loadHomeScreenCategories(
        requestUrl = request.categoriesRequestUrl.insertBuildingUuid(buildingUuid),
        buildingUuid = buildingUuid,
        categoryType = CategoryTypeEntity.AudienceContent,
        limit = request.categoriesLimit,
        offset = request.categoriesOffset
    )
}
