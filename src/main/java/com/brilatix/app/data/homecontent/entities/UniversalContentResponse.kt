/*
 * Wraps the optional top-level "data" object of a content response; it is null when missing.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UniversalContentResponse(
    @Json(name = "data") val data: UniversalContentData? = null
)
