package com.brilatix.orderahead.data.entities.order

import com.brilatix.orderahead.entities.order.TotalSummaryEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that value
 * null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class TotalSummary(
    @Json(name = "currency_type") val currencyType: String? = null,
    @Json(name = "total") val total: Int? = null,
    @Json(name = "subtotal") val subtotal: Int? = null,
    @Json(name = "prediscount_subtotal") val preDiscountSubtotal: Int? = null,
    @Json(name = "gratuity") val gratuity: Int? = null,
    @Json(name = "discount_applied") val discountApplied: Int? = null,
    @Json(name = "deals") val deals: Deals? = null,
    @Json(name = "redemptions") val redemptions: Redemptions? = null,
    @Json(name = "delivery_fee") val deliveryFee: Int? = null,
    @Json(name = "service_fee") val serviceFee: Int? = null,
    @Json(name = "payment_platform") val paymentPlatform: String? = null,
    @Json(name = "tax_summary") val taxSummary: TaxSummary? = null
) : Serializable {

    fun toDomainEntity(): TotalSummaryEntity {
        // Arguments go by position, so their order must match TotalSummaryEntity's constructor;
        // deals, redemptions and the tax summary are converted only when non-null and are
        // otherwise passed as null.
        return TotalSummaryEntity(
            currencyType,
            total,
            subtotal,
            preDiscountSubtotal,
            gratuity,
            discountApplied,
            deals?.toDomainEntity(),
            redemptions?.toDomainEntity(),
            deliveryFee,
            serviceFee,
            paymentPlatform,
            taxSummary?.toDomainEntity()
        )
    }
}
