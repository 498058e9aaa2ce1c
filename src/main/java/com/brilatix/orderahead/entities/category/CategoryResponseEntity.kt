/*
 * Top-level serializable wrapper for the category response; conversion hands off to the nested
 * data entity and leaves a missing payload null.
 */
package com.brilatix.orderahead.entities.category

import com.brilatix.orderahead.data.entities.category.CategoryResponse

import java.io.Serializable

data class CategoryResponseEntity(
    val categoryResponseData: CategoryResponseDataEntity?
) : Serializable {

    fun toDataEntity(): CategoryResponse {
        return CategoryResponse(
            categoryResponseData?.toDataEntity()
        )
    }
}
