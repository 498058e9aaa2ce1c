/*
 * Describes a group of addons with minimum and maximum selections, and converts it, with its
 * nested addons, to the data-layer AddonGroup.
 */
package com.brilatix.orderahead.entities.menuitem

import com.brilatix.orderahead.data.entities.MenuStatus
import com.brilatix.orderahead.data.entities.menuitem.AddonGroup
import java.io.Serializable

/**
 * Menu item add-on group entity
 */
data class AddonGroupEntity(
    val id: Long? = null,
    val displayOrder: Any? = null,
    val displayInfo: DisplayInfoEntity? = null,
    val status: MenuStatus? = null,
    val minSelections: Int? = null,
    val maxSelections: Int? = null,
    val required: Boolean? = null,
    val orderTypes: Any? = null,
    val addons: List<AddonEntity>? = null,
    val addonGroups: Any? = null
) : Serializable {
    /**
     * displayOrder, orderTypes and addonGroups are typed Any? and passed through unchanged.
     */
    fun toDataEntity() = AddonGroup(
        id,
        displayOrder,
        displayInfo?.toDataEntity(),
        status,
        minSelections,
        maxSelections,
        required,
        orderTypes,
        addons?.map {
            // Addons keep their order; a null list stays null rather than becoming empty.
            it.toDataEntity()
        },
        addonGroups
    )
}
