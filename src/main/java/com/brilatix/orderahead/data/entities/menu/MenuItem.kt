/*
 * Models one menu item read from JSON, with every field nullable and defaulting to null, and maps
 * it to the domain MenuItemEntity.
 */
package com.brilatix.orderahead.data.entities.menu

import com.brilatix.orderahead.entities.menu.MenuItemEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuItem(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "parent_ids")
    val parentIds: List<String>? = null,
    @Json(name = "display_order")
    val displayOrder: Int? = null,
    @Json(name = "display_info")
    val displayInfo: MenuItemDisplayInfo? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "price")
    val price: Int? = null
) : Serializable {

    /**
     * Passes fields in the entity's positional order. parentIds becomes a new mutable list and
     * displayInfo is converted in turn, and each stays null when absent.
     */
    fun toDomainEntity() = MenuItemEntity(
        this.id,
        this.parentIds?.toMutableList(),
        this.displayOrder,
        this.displayInfo?.toDomainEntity(),
        this.status,
        this.price
    )
}
