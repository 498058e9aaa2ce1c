/*
 * Holds an order id read from the JSON key order_id and copies it, null included, into an
 * OrderIdDataEntity.
 */
package com.brilatix.orderahead.data.entities.order

import com.brilatix.orderahead.entities.order.OrderIdDataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderIdData(@Json(name = "order_id") val orderId: String? = null) : Serializable {

    fun toDomainEntity(): OrderIdDataEntity {
        return OrderIdDataEntity(orderId = orderId)
    }
}
