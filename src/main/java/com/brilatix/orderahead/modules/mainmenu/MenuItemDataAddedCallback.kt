/*
 * Declares a single callback that reports a menu item with its quantity, its chosen addons and the
 * menu and category it came from; every argument is nullable.
 */
package com.brilatix.orderahead.modules.mainmenu

import com.brilatix.orderahead.entities.menuitem.AddonEntity
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity

interface MenuItemDataAddedCallback {
    fun onMenuItemDataAdded(
        menuItem: MenuItemEntity?,
        quantity: Int?,
        selectedAddons: List<AddonEntity>?,
        menuId: String?,
        categoryId: String?,
        categoryName: String?
    )
}
