/*
 * Carries the request body for adding an item to an order and converts it to the data-layer
 * AddItemBody. The secondary constructor builds a body before an order is known, leaving orderId
 * and orderItemId null. Because orderId is a var, it can be set later on the same instance, and
 * toDataEntity copies whatever value it holds at call time.
 */
package com.brilatix.orderahead.entities.order

import com.brilatix.orderahead.data.entities.order.AddItemBody
import com.brilatix.orderahead.entities.menuitem.AddonEntity
import com.brilatix.orderahead.entities.menuitem.DisplayInfoEntity
import java.io.Serializable

data class AddItemBodyEntity(
    val id: String?,
    var orderId: String?,
    val companyId: String?,
    val addons: List<AddonEntity>?,
    val parentIds: List<String>?,
    val price: Int?,
    val displayInfo: DisplayInfoEntity?,
    val orderItemId: Any?,
    val quantity: Int?
) : Serializable {

    // Body without an order id or order item id yet.
    constructor(
        id: String?,
        companyId: String?,
        addons: List<AddonEntity>?,
        parentIds: List<String>?,
        price: Int?,
        displayInfo: DisplayInfoEntity?,
        quantity: Int?
    ) : this(
        id = id,
        orderId = null,
        companyId = companyId,
        addons = addons,
        parentIds = parentIds,
        price = price,
        displayInfo = displayInfo,
        orderItemId = null,
        quantity = quantity
    )

    /**
     * Addons and displayInfo are converted, while other fields are passed as given. A null addons
     * list stays null, and an empty one maps to an empty list.
     */
    fun toDataEntity(): AddItemBody = AddItemBody(
        id = id,
        orderId = orderId,
        companyId = companyId,
        addons = addons?.map { it.toDataEntity() },
        parentIds = parentIds,
        price = price,
        displayInfo = displayInfo?.toDataEntity(),
        orderItemId = orderItemId,
        quantity = quantity
    )
}
