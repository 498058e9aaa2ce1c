/*
 * Holds a font's url and family name from JSON; both default to null when absent.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FontResponse(
	@Json(name = "url") val url: String? = null,
	@Json(name = "font_family") val fontFamily: String? = null
)
