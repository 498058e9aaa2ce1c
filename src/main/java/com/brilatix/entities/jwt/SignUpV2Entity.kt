/*
 * Carries a sign-up result: user, access token with expiry, and refresh token, all nullable.
 */
package com.brilatix.entities.jwt

import com.brilatix.entities.signup.SignUpAuthUserEntity
import java.io.Serializable

data class SignUpV2Entity(
    val user: SignUpAuthUserEntity?,
    val token: String?,
    val expiresIn: Long?,
    val refreshToken: RefreshTokenEntity?
) : Serializable
