/*
 * Holds the categories and a checksum string from a category response, and maps them to the domain
 * form by converting each Category in order; a null list stays null.
 */
package com.brilatix.orderahead.data.entities.category

import com.brilatix.orderahead.entities.category.CategoryResponseDataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryResponseData(
        @Json(name = "categories") val categories: List<Category>? = null,
        @Json(name = "checksum") val checksum: String? = null
) : Serializable {
    fun toDomainEntity() = CategoryResponseDataEntity(
            categories = categories?.map { category: Category ->  category.toDomainEntity() },
            checksum = checksum
    )
}
