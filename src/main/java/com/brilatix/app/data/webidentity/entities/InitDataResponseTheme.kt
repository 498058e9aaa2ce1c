/*
 * Declares a theme payload whose four properties are nullable and all have defaults, so Moshi can
 * build it from JSON missing any of them.
 */
package com.brilatix.app.data.webidentity.entities

import com.brilatix.app.data.theme.entities.FontsHolder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitDataResponseTheme(
    @param:Json(name = "primary1") val primary1: String? = null,
    @param:Json(name = "primary2") val primary2: String? = null,
    @param:Json(name = "primary_font_color") val primaryFontColor: String? = "",
    @param:Json(name = "font") val font: FontsHolder? = null,
)
