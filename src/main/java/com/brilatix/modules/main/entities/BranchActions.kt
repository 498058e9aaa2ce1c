/*
 * Moshi-parsed payload with an optional showBookingDetails action, left null when the key is
 * absent.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BranchActions(
    @Json(name = "showBookingDetails")
    val showBookingDetails: DeepLinkShowBookingDetails? = null
)
