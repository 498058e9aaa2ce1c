/*
 * Holds one menu item's nullable fields and maps them into the data-layer MenuItem.
 */
package com.brilatix.orderahead.entities.menuitem

import com.brilatix.orderahead.data.entities.MenuStatus
import com.brilatix.orderahead.data.entities.menuitem.MenuItem
import java.io.Serializable

data class MenuItemEntity(
    val id: String?,
    val parentIds: List<String>?,
    val displayOrder: Int?,
    val displayInfo: DisplayInfoEntity?,
    val status: MenuStatus?,
    val price: Int?,
    val addons: Any?,
    val addonGroups: List<AddonGroupEntity>?
) : Serializable {
    /**
     * Scalar fields and addons are passed as given, while displayInfo and each addon group are
     * converted; a null in either stays null rather than becoming an empty value.
     */
    fun toDataEntity(): MenuItem = MenuItem(
        id,
        parentIds,
        displayOrder,
        displayInfo?.toDataEntity(),
        status,
        price,
        addons,
        addonGroups?.map { it.toDataEntity() }
    )
}
