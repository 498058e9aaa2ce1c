/*
 * Pairs a menu item with a checksum and converts both to the data-layer MenuItemDetailsData.
 */
package com.brilatix.orderahead.entities.menuitem

import com.brilatix.orderahead.data.entities.menuitem.MenuItemDetailsData
import java.io.Serializable

/**
 * Menu item details data entity
 */
data class MenuItemDetailsDataEntity(
    val menuItem: MenuItemEntity? = null,
    val checksum: String? = null
) : Serializable {
    /**
     * A null menuItem stays null; checksum is copied as is.
     */
    fun toDataEntity() = MenuItemDetailsData(
        menuItem?.toDataEntity(),
        checksum
    )
}
