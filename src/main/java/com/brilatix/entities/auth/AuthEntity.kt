package com.brilatix.entities.auth

import java.io.Serializable

/**
 * Result of a login: the user and the session token.
 */
data class AuthEntity(
    val user: UserAuthEntity?,
    val token: String?
) : Serializable
