/*
 * Holds the home screen's category list and maps it to HomeScreenContentEntity, converting each
 * CategoryData in order; a missing list stays null rather than becoming empty.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.HomeScreenContentEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeScreenContent(
    @Json(name = "categories") val categories: List<CategoryData>? = null
) : Serializable {

    fun toDomainEntity(): HomeScreenContentEntity {
        return HomeScreenContentEntity(
            categories = categories?.map { it.toDomainEntity() }
        )
    }
}
