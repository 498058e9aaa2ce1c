/*
 * Holds an order's deal summary as Moshi reads it, a nullable total discount and an untyped offers
 * list, and copies both unchanged into DealsEntity.
 */
package com.brilatix.orderahead.data.entities.order

import com.brilatix.orderahead.entities.order.DealsEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Deals(

    @Json(name = "total_discount")
    val totalDiscount: Int? = null,

    @Json(name = "offers")
    val offers: List<Any?>? = null
) : Serializable {

    fun toDomainEntity() = DealsEntity(totalDiscount, offers)
}
