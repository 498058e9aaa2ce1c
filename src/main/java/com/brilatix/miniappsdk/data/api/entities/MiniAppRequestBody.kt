/*
 * Holds a request envelope whose six properties map one-to-one to JSON keys; every property is
 * non-null, so JSON lacking any of them cannot be read.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Suppress("ConstructorParameterNaming")
data class MiniAppRequestBody(
    @Json(name = "command") var command: MiniAppCommand,
    @Json(name = "timestamp") var timestamp: String,
    @Json(name = "ver") var ver: String,
    @Json(name = "transaction") var transaction: String,
    @Json(name = "meta") var meta: Meta,
    @Json(name = "headers") var headers: Map<String, String>
)
