/*
 * Carries a user, a token, its expiry and a RefreshToken parsed from snake_case JSON, all
 * nullable, and converts them to SignUpV2Entity.
 */
package com.brilatix.app.data.jwt.entities

import com.brilatix.app.data.signup.entities.SignUpAuthUser
import com.brilatix.entities.jwt.SignUpV2Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SignUpV2 (

    @Json(name = "user")
    val user: SignUpAuthUser?,

    @Json(name = "token")
    val token: String?,

    @Json(name = "expires_in")
    val expiresIn: Long?,

    @Json(name = "refresh_token")
    val refreshToken: RefreshToken?

) : Serializable {

    fun toDomainEntity(): SignUpV2Entity =
        SignUpV2Entity(user = user?.toDomainEntity(), token = token, expiresIn = expiresIn, refreshToken = refreshToken?.toDomainEntity())
}
