/*
 * Holds a mini-app's mapp and mappver strings, read from JSON keys of the same names.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniApp(
    @Json(name = "mapp")
    var mapp: String,

    @Json(name = "mappver")
    var mappver: String
)
