/*
 * Wraps the order-items payload and converts it to OrderItemsResponse, the outermost step of the
 * order-item conversion chain.
 */
package com.brilatix.orderahead.entities.order

import com.brilatix.orderahead.data.entities.order.OrderItemsResponse
import java.io.Serializable

data class OrderItemsResponseEntity(
    val data: OrderItemsDataEntity?,
) : Serializable {
    fun toDataEntity(): OrderItemsResponse {
        return OrderItemsResponse(data = data?.toDataEntity())
    }

    override fun toString(): String {
        return "OrderItemsResponseEntity(data=$data)"
    }
}
