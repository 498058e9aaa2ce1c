package com.brilatix.orderahead.data.entities.menuitem

import com.brilatix.orderahead.data.entities.MenuStatus
import com.brilatix.orderahead.entities.menuitem.AddonGroupEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable with a null default, so a payload missing any key still decodes; the
 * generated adapter relies on these defaults through the synthetic constructor.
 */
@JsonClass(generateAdapter = true)
data class AddonGroup(
    @param:Json(name = "id") val id: Long? = null,
    @param:Json(name = "display_order") val displayOrder: Any? = null,
    @param:Json(name = "display_info") val displayInfo: DisplayInfo? = null,
    @param:Json(name = "status") val status: MenuStatus? = null,
    @param:Json(name = "min_selections") val minSelections: Int? = null,
    @param:Json(name = "max_selections") val maxSelections: Int? = null,
    @param:Json(name = "required") val required: Boolean? = null,
    @param:Json(name = "order_types") val orderTypes: Any? = null,
    @param:Json(name = "addons") val addons: List<Addon>? = null,
    @param:Json(name = "addon_groups") val addonGroups: Any? = null,
): Serializable {

    fun toDomainEntity(): AddonGroupEntity =
        AddonGroupEntity(
            id = id,
            displayOrder = displayOrder,
            displayInfo = displayInfo?.toDomainEntity(),
            status = status,
            minSelections = minSelections,
            maxSelections = maxSelections,
            required = required,
            orderTypes = orderTypes,
            addons = addons?.map { it.toDomainEntity() },
            addonGroups = addonGroups
        )
}
