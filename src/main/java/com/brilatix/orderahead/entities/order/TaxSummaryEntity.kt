/*
 * Maps a tax total and an untyped list of taxes onto the data-layer TaxSummary without
 * transforming either.
 */
package com.brilatix.orderahead.entities.order

import com.brilatix.orderahead.data.entities.order.TaxSummary
import java.io.Serializable

data class TaxSummaryEntity(
    val taxesTotal: Int?,
    val taxes: List<Any?>?,
) : Serializable {
    /**
     * taxesTotal is passed as given and is not summed from taxes.
     */
    fun toDataEntity(): TaxSummary {
        return TaxSummary(
            taxesTotal = taxesTotal,
            taxes = taxes
        )
    }

    override fun toString(): String {
        return "TaxSummaryEntity(taxesTotal=$taxesTotal, taxes=$taxes)"
    }
}
