/*
 * Moshi model of an error payload with an optional "code" string, null by default.
 */
package com.brilatix.orderahead.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorData @JvmOverloads constructor(
	@Json(name = "code") val code: String? = null
)
