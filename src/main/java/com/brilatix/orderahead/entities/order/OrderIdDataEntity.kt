/*
 * Wraps a nullable order id and converts it to the data-layer OrderIdData.
 */
package com.brilatix.orderahead.entities.order

import com.brilatix.orderahead.data.entities.order.OrderIdData
import java.io.Serializable

data class OrderIdDataEntity(
    val orderId: String?
) : Serializable {
    fun toDataEntity(): OrderIdData = OrderIdData(orderId)
}
