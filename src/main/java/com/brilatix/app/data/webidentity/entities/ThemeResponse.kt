/*
 * Holds four optional values parsed from JSON: strings under "primary1", "primary2" and
 * "primary_font_color", and a nested FontsHolderResponse under "font". Each is null when its key
 * is absent.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeResponse(@Json(name = "primary1")
                         val primary1: String? = null,
                         @Json(name="primary2")
                         val primary2: String? = null,
                         @Json(name = "primary_font_color")
                         val primaryFontColor: String? = null,
                         @Json(name = "font")
                         val font: FontsHolderResponse? = null)
