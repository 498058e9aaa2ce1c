/*
 * Wraps the menu response; its toDataEntity starts the chain of conversions down through response
 * data and category.
 */
package com.brilatix.orderahead.entities.menu

import com.brilatix.orderahead.data.entities.menu.MenuItemResponse
import java.io.Serializable

data class MenuItemResponseEntity(
    val responseData : MenuItemResponseDataEntity?
) : Serializable {
    /**
     * A null responseData gives a MenuItemResponse with null responseData.
     */
    fun toDataEntity() = MenuItemResponse(
        responseData = responseData?.toDataEntity()
    )
}
