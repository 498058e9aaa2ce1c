/*
 * Wraps the category payload found under the JSON "data" key and maps it to
 * CategoryResponseEntity; a missing or null payload stays null.
 */
package com.brilatix.orderahead.data.entities.category

import com.brilatix.orderahead.entities.category.CategoryResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryResponse(
        @Json(name = "data") val categoryResponseData: CategoryResponseData? = null
) : Serializable {
    fun toDomainEntity() = CategoryResponseEntity(
            categoryResponseData = categoryResponseData?.toDomainEntity()
    )
}
