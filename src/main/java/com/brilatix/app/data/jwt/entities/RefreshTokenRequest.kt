/*
 * Wraps a non-null refresh token for serialization as a single refresh_token JSON field.
 */
package com.brilatix.app.data.jwt.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    @Json(name = "refresh_token") val refreshToken: String
) : Serializable
