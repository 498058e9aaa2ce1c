/*
 * Groups the fonts for heading, title and body; the heading key fills header, and each property
 * defaults to null.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FontsHolderResponse(
	@Json(name = "heading") var header: FontResponse? = null,
	@Json(name = "title") var title: FontResponse? = null,
	@Json(name = "body") var body: FontResponse? = null
)
