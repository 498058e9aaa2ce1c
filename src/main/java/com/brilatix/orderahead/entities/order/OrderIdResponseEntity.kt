/*
 * Wraps optional order id data and converts it into the data-layer response.
 */
package com.brilatix.orderahead.entities.order

import com.brilatix.orderahead.data.entities.order.OrderIdResponse
import java.io.Serializable

data class OrderIdResponseEntity(
    val orderIdData: OrderIdDataEntity?
) : Serializable {
    /**
     * Null orderIdData stays null.
     */
    fun toDataEntity(): OrderIdResponse = OrderIdResponse(orderIdData?.toDataEntity())
}
