/*
 * Wraps one optional ConfigData found under the JSON key configData.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigResponse(
    @Json(name = "configData") val configData: ConfigData? = null
)
