/*
 * Pairs a refresh token string with its expiry; both may be null.
 */
package com.brilatix.entities.jwt

import java.io.Serializable

data class RefreshTokenEntity(
    val token: String?,
    val expiresIn: Long?
) : Serializable
