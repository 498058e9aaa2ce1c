/*
 * Holds an order's total discount and offers, convertible to the data-layer Deals.
 */
package com.brilatix.orderahead.entities.order

import com.brilatix.orderahead.data.entities.order.Deals
import java.io.Serializable

data class DealsEntity(
    val totalDiscount: Int?,
    val offers: List<Any?>?
) : Serializable {
    fun toDataEntity(): Deals = Deals(totalDiscount, offers)
}
