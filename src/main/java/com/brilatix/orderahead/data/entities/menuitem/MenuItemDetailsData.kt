/*
 * Pairs one menu item with a checksum string under the JSON keys item and checksum, and converts
 * both to MenuItemDetailsDataEntity, leaving a missing item as null.
 */
package com.brilatix.orderahead.data.entities.menuitem

import com.brilatix.orderahead.entities.menuitem.MenuItemDetailsDataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuItemDetailsData(
    @Json(name = "item") val menuItem: MenuItem? = null,
    @Json(name = "checksum") val checksum: String? = null
): Serializable {
    fun toDomainEntity() = MenuItemDetailsDataEntity(
        menuItem = menuItem?.toDomainEntity(),
        checksum = checksum
    )
}
