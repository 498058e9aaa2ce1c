/*
 * Holds an order's redemption figures, with both fields optional and null by default, and copies
 * them unchanged into a RedemptionsEntity.
 */
package com.brilatix.orderahead.data.entities.order

import com.brilatix.orderahead.entities.order.RedemptionsEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Redemptions(
  @Json(name = "total_redeemed") val totalRedeemed: Int? = null,
  @Json(name = "redemptions") val redemptions: List<Any?>? = null

) : Serializable {
  fun toDomainEntity() = RedemptionsEntity(
    totalRedeemed = totalRedeemed,
    redemptions = redemptions
  )
}
