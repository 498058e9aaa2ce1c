/*
 * Holds five string values that Moshi maps to JSON keys such as user_uuid and appver; none is
 * nullable, so every key is required.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Context(
    @Json(name = "user_uuid")
    var userUUID: String,
    @Json(name = "building_uuid")
    var buildingUUID: String,
    @Json(name = "app_uuid")
    var appUUID: String,
    @Json(name = "appver")
    var appver: String,
    @Json(name = "appwl")
    var appwl: String
)
