/*
 * Carries a status code, timestamp, path and a nested Message, each nullable and null by default
 * when missing.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordHasBeenUsedError(
    @Json(name = "statusCode")
    val statusCode: Int? = null,
    @Json(name = "timestamp")
    val timestamp: String? = null,
    @Json(name = "path")
    val path: String? = null,
    @Json(name = "message")
    val message: Message? = null,
)
