/*
 * Holds an access token, its expiry and a nested refresh token, all nullable.
 */
package com.brilatix.entities.jwt

import java.io.Serializable

data class RefreshedTokenEntity(
    val token: String?,
    val expiresIn: Long?,
    val refreshToken: RefreshTokenEntity?
) : Serializable
