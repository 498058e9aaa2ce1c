/*
 * Serializable category list plus checksum, converted to data-layer form by mapping each category
 * through its own toDataEntity.
 */
package com.brilatix.orderahead.entities.category

import com.brilatix.orderahead.data.entities.category.CategoryResponseData

import java.io.Serializable

data class CategoryResponseDataEntity(
    val categories: List<CategoryEntity>?,
    val checksum: String?
) : Serializable {

    /**
     * A null list stays null.
     */
    fun toDataEntity(): CategoryResponseData {
        return CategoryResponseData(
            categories?.map { it.toDataEntity() },
            checksum
        )
    }
}
