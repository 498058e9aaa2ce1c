/*
 * Serializable set of optional UI switches, copied unchanged into the data-layer UiEnablements.
 */
package com.brilatix.orderahead.entities.vendor

import com.brilatix.orderahead.data.entities.vendor.UiEnablements
import java.io.Serializable

data class UiEnablementsEntity(
    val showNotes: Boolean?,
    val useSubtotalForRedemptions: Boolean?,
    val showReadinessEstimate: Boolean?
) : Serializable {

    /**
     * Null flags pass straight through, and no defaults are applied here.
     */
    fun toDataEntity() = UiEnablements(
        showNotes,
        useSubtotalForRedemptions,
        showReadinessEstimate
    )
}
