/*
 * Models one menu category as decoded from JSON, with its display data, status and menu items, and
 * converts it into the domain CategoryEntity.
 */
package com.brilatix.orderahead.data.entities.category

import com.brilatix.orderahead.data.entities.MenuStatus
import com.brilatix.orderahead.data.entities.menuitem.MenuItem
import com.brilatix.orderahead.entities.category.CategoryEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Category(
        @Json(name = "id") val id: String? = null,
        @Json(name = "display_order") val displayOrder: Int? = null,
        @Json(name = "display_info") val displayInfo: DisplayInfo? = null,
        @Json(name = "status") val status: MenuStatus? = null,
        @Json(name = "order_types") val orderTypes: Any? = null,
        @Json(name = "categories") val categories: Any? = null,
        @Json(name = "items") val menuItems: List<MenuItem>? = null
) : Serializable {
    fun toDomainEntity() = CategoryEntity(
            id = id,
            displayOrder = displayOrder,
            displayInfo = displayInfo?.toDomainEntity(),
            status = status,
            orderTypes = orderTypes,
            categories = categories,
            menuItems = menuItems?.map { menuItem: MenuItem -> menuItem.toDomainEntity() }
    )
}
