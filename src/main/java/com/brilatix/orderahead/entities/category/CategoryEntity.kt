/*
 * Serializable menu category that converts into the data-layer Category, delegating nested display
 * info and each menu item to their own toDataEntity.
 */
package com.brilatix.orderahead.entities.category

import com.brilatix.orderahead.data.entities.MenuStatus
import com.brilatix.orderahead.data.entities.category.Category
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity

import java.io.Serializable

data class CategoryEntity(
    val id: String?,
    val displayOrder: Int?,
    val displayInfo: DisplayInfoEntity?,
    val status: MenuStatus?,
    val orderTypes: Any?,
    val categories: Any?,
    val menuItems: List<MenuItemEntity>?
) : Serializable {

    /**
     * A null display info or item list stays null, while orderTypes and categories pass through
     * unchanged.
     */
    fun toDataEntity(): Category {
        return Category(
            id,
            displayOrder,
            displayInfo?.toDataEntity(),
            status,
            orderTypes,
            categories,
            menuItems?.map { it.toDataEntity() }
        )
    }
}
