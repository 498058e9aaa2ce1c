/*
 * Carries a redemption count and a loosely typed redemption list into the data-layer Redemptions
 * object.
 */
package com.brilatix.orderahead.entities.order

import com.brilatix.orderahead.data.entities.order.Redemptions
import java.io.Serializable

data class RedemptionsEntity(
    val totalRedeemed: Int?,
    val redemptions: List<Any?>?,
) : Serializable {
    /**
     * Neither field is converted, and totalRedeemed is not derived from the list's size.
     */
    fun toDataEntity(): Redemptions {
        return Redemptions(
            totalRedeemed = totalRedeemed,
            redemptions = redemptions
        )
    }

    override fun toString(): String {
        return "RedemptionsEntity(totalRedeemed=$totalRedeemed, redemptions=$redemptions)"
    }
}
