/*
 * Serializable pair of nullable first and last names, with no conversion.
 */
package com.brilatix.entities.sso

import java.io.Serializable

data class SsoUserNameEntity(
    val firstName: String?,
    val lastName: String?
) : Serializable
