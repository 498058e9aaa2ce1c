/*
 * Holds an order's optional currency, total, subtotal, gratuity, discount and fee amounts, plus
 * nested deals, redemptions and tax summary, and converts them into the data-layer TotalSummary.
 */
package com.brilatix.orderahead.entities.order

import com.brilatix.orderahead.data.entities.order.TotalSummary
import java.io.Serializable

data class TotalSummaryEntity(
    val currencyType: String?,
    val total: Int?,
    val subtotal: Int?,
    val preDiscountSubtotal: Int?,
    val gratuity: Int?,
    val discountApplied: Int?,
    val deals: DealsEntity?,
    val redemptions: RedemptionsEntity?,
    val deliveryFee: Int?,
    val serviceFee: Int?,
    val paymentPlatform: String?,
    val taxSummary: TaxSummaryEntity?
): Serializable {
    /**
     * Arguments are passed by position, so their order must match the TotalSummary constructor;
     * each nested entity converts through its own toDataEntity, and a null one stays null.
     */
    fun toDataEntity() = TotalSummary(
        currencyType,
        total,
        subtotal,
        preDiscountSubtotal,
        gratuity,
        discountApplied,
        deals?.toDataEntity(),
        redemptions?.toDataEntity(),
        deliveryFee,
        serviceFee,
        paymentPlatform,
        taxSummary?.toDataEntity()
    )
}
