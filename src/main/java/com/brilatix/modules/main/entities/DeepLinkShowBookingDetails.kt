/*
 * Holds one optional transactionUuid, read from the JSON key of the same name, which defaults to
 * null.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeepLinkShowBookingDetails(
    @Json(name = "transactionUuid")
    val transactionUuid: String? = null
)
