/*
 * Holds an app name plus optional header and footer settings, each read from the JSON key in its
 * @Json annotation and null when absent.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigData(
    @Json(name = "app_name") val appName: String? = null,
    @Json(name = "default_header") val defaultHeader: DefaultHeader? = null,
    @Json(name = "default_footer") val defaultFooter: DefaultFooter? = null
)
