/*
 * Holds a category's display title and two images of unspecified type as read from JSON, all
 * optional with null defaults, and maps them field for field onto the domain DisplayInfoEntity.
 */
package com.brilatix.orderahead.data.entities.category

import com.brilatix.orderahead.entities.category.DisplayInfoEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DisplayInfo(
    @Json(name = "title") val title: String? = null,
    @Json(name = "image_1") val image1: Any? = null,
    @Json(name = "image_2") val image2: Any? = null
): Serializable {
    fun toDomainEntity() =
        DisplayInfoEntity(
            title = title,
            image1 = image1,
            image2 = image2,
        )
}
