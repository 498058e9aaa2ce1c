/*
 * Holds a menu item's title, first description and two image strings, and maps them unchanged,
 * possibly null, to MenuItemDisplayInfoEntity.
 */
package com.brilatix.orderahead.data.entities.menu

import com.brilatix.orderahead.entities.menu.MenuItemDisplayInfoEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuItemDisplayInfo(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description_1")
    val description1: String? = null,
    @Json(name = "image_1")
    val image1: String? = null,
    @Json(name = "image_2")
    val image2: String? = null
) : Serializable {
    /**
     * All four arguments are strings, so a swapped order would still compile. They must match the
     * entity constructor's positional order.
     */
    fun toDomainEntity() =
        MenuItemDisplayInfoEntity(
            this.title,
            this.description1,
            this.image1,
            this.image2
        )
}
