/*
 * Holds one menu item addon with nullable fields; @Parcelize lets it travel as a Parcelable, and
 * it also converts itself to the data-layer Addon.
 */
package com.brilatix.orderahead.entities.menuitem

import android.os.Parcelable
import com.brilatix.orderahead.data.entities.MenuStatus
import com.brilatix.orderahead.data.entities.menuitem.Addon
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * Menu item addon entity
 */
@Parcelize
data class AddonEntity(
    val id: Long?,
    val parentIds: List<Long>?,
    val displayOrder: Int?,
    val displayInfo: DisplayInfoEntity?,
    val status: MenuStatus?,
    val price: Int?,
    var quantity: Int?
) : Serializable, Parcelable {
    /**
     * Fields are passed by position; only displayInfo is converted, and null stays null.
     */
    fun toDataEntity() = Addon(
        id,
        parentIds,
        displayOrder,
        displayInfo?.toDataEntity(),
        status,
        price,
        quantity
    )
}
