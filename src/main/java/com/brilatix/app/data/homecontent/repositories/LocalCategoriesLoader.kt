/*
 * Reads the categories cached for the request's building in the current app locale through the
 * repository's DAO, and converts each stored row with toDataEntity.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.entities.CategoryData
import com.brilatix.app.data.homecontent.entities.HomeScreenContentRequest
import com.brilatix.core.utils.extensions.getAppLocale

class LocalCategoriesLoader(
    private val repository: BaseHomeScreenContentRepositoryImpl,
    private val request: HomeScreenContentRequest
) {

    suspend operator fun invoke(): List<CategoryData>? {
        return with(repository) {
            homeScreenContentDao.readResource(request.buildingUuid, sharedPreferences.getAppLocale()).map { it.toDataEntity() }
        }
    }

}
