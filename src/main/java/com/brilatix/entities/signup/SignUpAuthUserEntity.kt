/*
 * Serializable user record from sign-up whose toDataEntity copies each of its fourteen fields
 * unchanged into the data layer's SignUpAuthUser.
 */
package com.brilatix.entities.signup

import com.brilatix.app.data.signup.entities.SignUpAuthUser
import java.io.Serializable

/**
 * Every field is nullable and read-only, and createdAt and updatedAt stay plain strings that are
 * not parsed here.
 */
data class SignUpAuthUserEntity(
    val avatarUrl: String?,
    val confirmed: Boolean?,
    val createdAt: String?,
    val email: String?,
    val firstName: String?,
    val heroImageUrl: String?,
    val id: Long?,
    val lastName: String?,
    val password: String?,
    val signUpAppBrand: String?,
    val slug: String?,
    val test: Boolean?,
    val updatedAt: String?,
    val uuid: String?
): Serializable {

    /**
     * No field is checked or defaulted, so a null id or password carries over as null.
     */
    fun toDataEntity(): SignUpAuthUser {
        return SignUpAuthUser(
            avatarUrl = avatarUrl,
            confirmed = confirmed,
            createdAt = createdAt,
            email = email,
            firstName = firstName,
            heroImageUrl = heroImageUrl,
            id = id,
            lastName = lastName,
            password = password,
            signUpAppBrand = signUpAppBrand,
            slug = slug,
            test = test,
            updatedAt = updatedAt,
            uuid = uuid
        )
    }
}
