/*
 * Holds a refresh token and its lifetime as read from JSON, and copies both fields unchanged into
 * the domain RefreshTokenEntity.
 */
package com.brilatix.app.data.jwt.entities

import com.brilatix.entities.jwt.RefreshTokenEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RefreshToken(
    @Json(name = "token") val token: String?,
    @Json(name = "expires_in") val expiresIn: Long?
) : Serializable {
    fun toDomainEntity() = RefreshTokenEntity(
        token = token,
        expiresIn = expiresIn
    )
}
