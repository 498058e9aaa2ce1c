/*
 * Carries one optional flag read from the JSON key show_on_load.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultFooter(
    @Json(name = "show_on_load") val showOnLoad: Boolean? = null
)
