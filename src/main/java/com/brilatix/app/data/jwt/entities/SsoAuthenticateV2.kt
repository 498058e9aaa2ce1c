/*
 * Holds nullable email, uuid, token, expiry and RefreshToken fields read from snake_case JSON and
 * copies them into SsoAuthenticateV2Entity.
 */
package com.brilatix.app.data.jwt.entities

import com.brilatix.entities.jwt.SsoAuthenticateV2Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * email, uuid and token default to null, while expiresIn and refreshToken have no default and must
 * always be passed, even as null.
 */
@JsonClass(generateAdapter = true)
data class SsoAuthenticateV2 (

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "uuid")
    val uuid: String? = null,

    @Json(name = "token")
    val token: String? = null,

    @Json(name = "expires_in")
    val expiresIn: Long?,

    @Json(name = "refresh_token")
    val refreshToken: RefreshToken?

) : Serializable {

    fun toDomainEntity(): SsoAuthenticateV2Entity =
        SsoAuthenticateV2Entity(email = email, uuid = uuid, token = token, expiresIn = expiresIn, refreshToken = refreshToken?.toDomainEntity())
}
