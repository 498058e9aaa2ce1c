/*
 * Converts a serializable order-item entity into the data-layer OrderItem, converting only the
 * nested display info. OrderItemsDataEntity calls this for each of its items.
 */
package com.brilatix.orderahead.entities.order

import com.brilatix.orderahead.data.entities.order.OrderItem
import com.brilatix.orderahead.entities.vendor.DisplayInfoEntity
import java.io.Serializable

data class OrderItemEntity(
    val id: Long?,
    val orderItemId: Long?,
    val parentIds: List<Any>?,
    val displayOrder: Int?,
    val displayInfo: DisplayInfoEntity?,
    val status: String?,
    val price: Int?,
    val quantity: Int?,
    val addons: List<Any>?,
    val addonGroups: Any?,
) : Serializable {
    /**
     * A null displayInfo stays null rather than being converted. parentIds, addons and addonGroups
     * are handed over without conversion, so their element types are not checked here.
     */
    fun toDataEntity(): OrderItem {
        return OrderItem(
            id = id,
            orderItemId = orderItemId,
            parentIds = parentIds,
            displayOrder = displayOrder,
            displayInfo = displayInfo?.toDataEntity(),
            status = status,
            price = price,
            quantity = quantity,
            addons = addons,
            addonGroups = addonGroups
        )
    }

    override fun toString(): String {
        return "OrderItemEntity(id=$id, orderItemId=$orderItemId, parentIds=$parentIds, displayOrder=$displayOrder, displayInfo=$displayInfo, status=$status, price=$price, quantity=$quantity, addons=$addons, addonGroups=$addonGroups)"
    }
}
