/*
 * Turns an order's item listing, with its vendor and totals, into the data-layer OrderItemsData by
 * handing each nested entity to its own toDataEntity.
 */
package com.brilatix.orderahead.entities.order

import com.brilatix.orderahead.data.entities.order.OrderItemsData
import com.brilatix.orderahead.entities.vendor.VendorEntity
import java.io.Serializable

data class OrderItemsDataEntity(
    val orderId: String?,
    val type: String?,
    val status: String?,
    val count: Int?,
    val totalSummary: TotalSummaryEntity?,
    val vendor: VendorEntity?,
    val items: List<OrderItemEntity>?,
) : Serializable {
    /**
     * Null nested fields stay null, and a null items list stays null rather than becoming empty.
     * count is passed as given and is not recomputed from items.
     */
    fun toDataEntity(): OrderItemsData {
        return OrderItemsData(
            orderId = orderId,
            type = type,
            status = status,
            count = count,
            totalSummary = totalSummary?.toDataEntity(),
            vendor = vendor?.toDataEntity(),
            items = items?.map(OrderItemEntity::toDataEntity)
        )
    }

    override fun toString(): String {
        return "OrderItemsDataEntity(orderId=$orderId, type=$type, status=$status, count=$count, totalSummary=$totalSummary, vendor=$vendor, items=$items)"
    }
}
