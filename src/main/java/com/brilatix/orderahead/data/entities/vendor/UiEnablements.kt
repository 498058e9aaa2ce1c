/*
 * Holds three optional booleans read from snake_case JSON keys and copies them into the domain
 * entity.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.brilatix.orderahead.entities.vendor.UiEnablementsEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UiEnablements(
    @Json(name = "show_notes") val showNotes: Boolean? = null,
    @Json(name = "use_subtotal_for_redemptions") val useSubtotalForRedemptions: Boolean? = null,
    @Json(name = "show_readiness_estimate") val showReadinessEstimate: Boolean? = null,
): Serializable {
    /**
     * Values are copied as is; a missing key stays null rather than becoming false.
     */
    fun toDomainEntity(): UiEnablementsEntity {
        return UiEnablementsEntity(
            showNotes = showNotes,
            useSubtotalForRedemptions = useSubtotalForRedemptions,
            showReadinessEstimate = showReadinessEstimate
        )
    }
}
