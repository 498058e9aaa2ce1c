/*
 * Holds a Serializable menu item; toDataEntity builds the data-layer MenuItem and passes scalar
 * fields and the list straight across.
 */
package com.brilatix.orderahead.entities.menu

import com.brilatix.orderahead.data.entities.menu.MenuItem
import java.io.Serializable

data class MenuItemEntity(
    val id: String?,
    val parentIds: MutableList<String>?,
    val displayOrder: Int?,
    val displayInfo: MenuItemDisplayInfoEntity?,
    val status: String?,
    val price: Int?
) : Serializable {

    /**
     * displayInfo is converted through its own toDataEntity, and a null displayInfo stays null
     * rather than failing.
     */
    fun toDataEntity() = MenuItem(
        id = id,
        parentIds = parentIds,
        displayOrder = displayOrder,
        displayInfo = displayInfo?.toDataEntity(),
        status = status,
        price = price
    )
}
