/*
 * Holds the login response read by Moshi, made up of user, access token, its lifetime and a
 * refresh token, and maps it to the domain LoginV2Entity.
 */
package com.brilatix.app.data.jwt.entities

import com.brilatix.app.data.auth.entities.UserAuth
import com.brilatix.entities.jwt.LoginV2Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LoginV2(
    @Json(name = "user") val user: UserAuth?,
    @Json(name = "token") val token: String?,
    @Json(name = "expires_in") val expiresIn: Long?,
    @Json(name = "refresh_token") val refreshToken: RefreshToken?
) : Serializable {
    /**
     * The nested user and refresh token are converted only when present; null stays null.
     */
    fun toDomainEntity() = LoginV2Entity(
        user = user?.toDomainEntity(),
        token = token,
        expiresIn = expiresIn,
        refreshToken = refreshToken?.toDomainEntity()
    )
}
