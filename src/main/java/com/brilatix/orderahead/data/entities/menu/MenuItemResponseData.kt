/*
 * Holds the category and checksum read from a menu response's data object, with a Moshi-generated
 * JSON adapter, and maps them to the domain MenuItemResponseDataEntity.
 */
package com.brilatix.orderahead.data.entities.menu

import com.brilatix.orderahead.data.entities.category.Category
import com.brilatix.orderahead.entities.menu.MenuItemResponseDataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuItemResponseData(
    @Json(name = "category") val category: Category? = null,
    @Json(name = "checksum") val checksum: String? = null,
) : Serializable {

    /**
     * Copies checksum unchanged; a null category stays null instead of being converted.
     */
    fun toDomainEntity(): MenuItemResponseDataEntity {
        return MenuItemResponseDataEntity(
            category = category?.toDomainEntity(),
            checksum = checksum
        )
    }
}
