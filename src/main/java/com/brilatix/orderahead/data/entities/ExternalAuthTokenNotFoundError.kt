/*
 * Moshi model that wraps an optional `ErrorData` under the JSON key "data", null by default.
 */
package com.brilatix.orderahead.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalAuthTokenNotFoundError @JvmOverloads constructor(
	@Json(name = "data") val errorData: ErrorData? = null
)
