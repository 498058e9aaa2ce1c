/*
 * Carries a login result: user, access token with expiry, and refresh token, all nullable.
 */
package com.brilatix.entities.jwt

import com.brilatix.entities.auth.UserAuthEntity
import java.io.Serializable

data class LoginV2Entity(
    val user: UserAuthEntity?,
    val token: String?,
    val expiresIn: Long?,
    val refreshToken: RefreshTokenEntity?
) : Serializable
