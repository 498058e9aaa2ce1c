/*
 * Holds nullable display fields for a menu item and is Serializable; toDataEntity copies them
 * unchanged into the data-layer MenuItemDisplayInfo.
 */
package com.brilatix.orderahead.entities.menu

import com.brilatix.orderahead.data.entities.menu.MenuItemDisplayInfo
import java.io.Serializable

data class MenuItemDisplayInfoEntity(
    val title: String?,
    val description1: String?,
    val image1: String?,
    val image2: String?
) : Serializable {
    fun toDataEntity() = MenuItemDisplayInfo(
        title = title,
        description1 = description1,
        image1 = image1,
        image2 = image2
    )
}
