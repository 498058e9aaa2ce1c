/*
 * Holds one operation's op code, value, currency and vendor, all nullable and defaulting to null,
 * with explicit JSON key names.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Operation(
    @Json(name = "op") var op: Int? = null,
    @Json(name = "finvalue") var finValue: Int? = null,
    @Json(name = "fincurrency") var finCurrency: Currency? = null,
    @Json(name = "vendor") var vendor: String? = null
)
