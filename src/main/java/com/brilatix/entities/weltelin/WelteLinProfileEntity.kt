/*
 * Serializable profile value with names, email, avatar URL and two mutable nullable flags, mapped
 * onto the data-layer WelteLinProfile.
 */
package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.WelteLinProfile
import java.io.Serializable

data class WelteLinProfileEntity(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val avatarUrl: String?,
    var isNameHidden: Boolean?,
    var isContactable: Boolean?
) : Serializable {
    /**
     * Arguments pass by position, so this order must match WelteLinProfile's constructor or
     * same-typed values get swapped.
     */
    fun toDataEntity() = WelteLinProfile(
        firstName,
        lastName,
        email,
        avatarUrl,
        isNameHidden,
        isContactable
    )
}
