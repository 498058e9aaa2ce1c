/*
 * Wraps the top-level data object of an order-items JSON response and maps it to
 * OrderItemsResponseEntity, passing null when data is absent.
 */
package com.brilatix.orderahead.data.entities.order

import com.brilatix.orderahead.entities.order.OrderItemsResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderItemsResponse(
    @Json(name = "data")
    val data: OrderItemsData? = null
) : Serializable {
    fun toDomainEntity() = OrderItemsResponseEntity(data?.toDomainEntity())
}
