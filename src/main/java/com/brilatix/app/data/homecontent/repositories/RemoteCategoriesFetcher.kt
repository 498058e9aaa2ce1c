/*
 * Fetches one page of home-screen content and returns its categories, dropping those whose
 * contents are null or empty.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.entities.CategoryData
import com.brilatix.app.data.homecontent.entities.HomeScreenContentData
import com.brilatix.app.data.homecontent.entities.HomeScreenContentRequest

class RemoteCategoriesFetcher(
    private val repository: BaseHomeScreenContentRepositoryImpl,
    private val request: HomeScreenContentRequest
) {

    suspend operator fun invoke(): List<CategoryData> {
        return try {
            val apiResult: HomeScreenContentData =
                repository.service.getHomeScreenContent(request.buildingUuid, request.limit, request.offset)
            // More pages exist only when the paging next value is non-empty, so a null paging
            // block means none.
            repository.hasMorePages = !apiResult.paging?.next.isNullOrEmpty()
            (apiResult.data?.categories ?: throw BaseHomeScreenContentRepositoryImpl.HomeScreenContentAllEntitiesException())
                .filterNot { it.contents.isNullOrEmpty() }
        } catch (throwable: Throwable) {
            // Any failure, including missing categories, clears hasMorePages before rethrowing,
            // which stops further paging.
            repository.hasMorePages = false
            throw throwable
        }
    }

}
