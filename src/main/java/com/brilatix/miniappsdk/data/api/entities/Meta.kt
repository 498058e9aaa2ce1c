/*
 * Groups the context, device and mini-app sections of one JSON metadata object.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(

    @Json(name = "context")
    var context: Context,

    @Json(name = "device")
    var device: Device,

    @Json(name = "miniapp")
    var miniApp: MiniApp
)
