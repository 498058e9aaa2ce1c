/*
 * Saves a category list for the request's building, wrapping each item in a database row tagged
 * with the building uuid and the current app locale.
 */
package com.brilatix.app.data.homecontent.repositories

import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb
import com.brilatix.app.data.homecontent.entities.CategoryData
import com.brilatix.app.data.homecontent.entities.HomeScreenContentRequest
import com.brilatix.core.utils.extensions.getAppLocale

class LocalCategoriesSaver(
    private val repository: BaseHomeScreenContentRepositoryImpl,
    private val resourceData: List<CategoryData>?,
    private val request: HomeScreenContentRequest
) {

    // Returns the first saved row id, or Long.MIN_VALUE when nothing was saved
    suspend operator fun invoke(): Long? {
        return with(repository) {
            // The locale is read once per row and once more for the DAO call itself; a null
            // resourceData reaches saveResource as a null list.
            homeScreenContentDao.saveResource(
                resourceData?.map { CategoryDataDb(it, request.buildingUuid, sharedPreferences.getAppLocale()) },
                sharedPreferences.getAppLocale()
            ).takeUnless { result -> result.isNullOrEmpty() }?.first() ?: Long.MIN_VALUE
        }
    }

}
