package com.brilatix.app.data.homecontent.repositories

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.utils.extensions.coResolveIfOrElse
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.homecontent.CategoryDataEntity
import kotlinx.coroutines.flow.Flow

class FilterCategoriesLambda (
    private val repository: BaseHomeScreenContentRepositoryImpl,
    private val buildingUuid: String,
    private val page: Int
){

    // We've got a success response, so let's try filter repeated and empty item contents
    // If we finish with an empty list as well, then we need to call load more content again
    // and repeat until we received a proper response
    suspend operator fun invoke(resource: Resource<List<CategoryDataEntity>>) = when (resource.status) {
        Status.SUCCESS -> {
            // Drops repeated uuids, keeping the first, then removes categories whose contents are
            // null or empty.
            val data = resource.data?.distinctBy { it.uuid }?.filterNot { it.contents.isNullOrEmpty() }
            // An empty result with no error triggers loading the next page, repeating until data
            // appears; otherwise the resource is emitted with the filtered list.
            coResolveIfOrElse(
                (resource.error == null && data.isNullOrEmpty()),
                { repository.loadHomeScreenContent(buildingUuid, page + 1) },
                { emitFlow { resource.copy(data = data) } }
            )
        }

        else -> emitFlow { resource }
    }
}
