/*
 * Holds an SSO authentication result: email, uuid, access token with expiry and refresh token, all
 * nullable.
 */
package com.brilatix.entities.jwt

import java.io.Serializable

data class SsoAuthenticateV2Entity(
    val email: String?,
    val uuid: String?,
    val token: String?,
    val expiresIn: Long?,
    val refreshToken: RefreshTokenEntity?
) : Serializable
