/*
 * Carries six required device strings that Moshi reads and writes under JSON keys identical to the
 * property names, through a generated adapter.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Device(
    @Json(name = "carrier")
    var carrier: String,
    @Json(name = "make")
    var make: String,
    @Json(name = "model")
    var model: String,
    @Json(name = "ver")
    var ver: String,
    @Json(name = "os")
    var os: String,
    @Json(name = "osver")
    var osver: String
)
