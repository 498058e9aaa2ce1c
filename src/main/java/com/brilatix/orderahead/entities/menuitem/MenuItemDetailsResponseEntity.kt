/*
 * Wraps optional menu item details and converts them into the data-layer response model.
 */
package com.brilatix.orderahead.entities.menuitem

import com.brilatix.orderahead.data.entities.menuitem.MenuItemDetailsResponse
import java.io.Serializable

data class MenuItemDetailsResponseEntity(
    val detailsData: MenuItemDetailsDataEntity?
) : Serializable {
    /**
     * A null detailsData produces a response holding null instead of failing.
     */
    fun toDataEntity(): MenuItemDetailsResponse = MenuItemDetailsResponse(detailsData?.toDataEntity())
}
