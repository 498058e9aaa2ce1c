/*
 * Wraps the order id payload found under the JSON key data and maps it, keeping null, to an
 * OrderIdResponseEntity.
 */
package com.brilatix.orderahead.data.entities.order

import com.brilatix.orderahead.entities.order.OrderIdResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderIdResponse(@Json(name = "data") val orderIdData: OrderIdData? = null) : Serializable {

    fun toDomainEntity(): OrderIdResponseEntity {
        return OrderIdResponseEntity(orderIdData = orderIdData?.toDomainEntity())
    }
}
