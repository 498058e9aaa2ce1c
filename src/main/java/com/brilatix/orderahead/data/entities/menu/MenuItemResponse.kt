/*
 * Wraps the JSON "data" field of a menu item response and converts it to MenuItemResponseEntity,
 * passing null when the field is absent.
 */
package com.brilatix.orderahead.data.entities.menu

import com.brilatix.orderahead.entities.menu.MenuItemResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuItemResponse(
    @Json(name = "data")
    val responseData: MenuItemResponseData? = null
) : Serializable {
    fun toDomainEntity() =
        MenuItemResponseEntity(
            this.responseData?.toDomainEntity()
        )
}
