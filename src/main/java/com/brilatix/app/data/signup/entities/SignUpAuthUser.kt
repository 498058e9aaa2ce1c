/*
 * Holds one user record read from snake_case JSON keys into nullable Kotlin properties, and copies
 * it field for field into the domain-layer SignUpAuthUserEntity. The JSON mapping is done by
 * SignUpAuthUserJsonAdapter, whose key list repeats the @Json names here, so renaming a key means
 * changing both places.
 */
package com.brilatix.app.data.signup.entities

import com.brilatix.entities.signup.SignUpAuthUserEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable with no default, so a key missing from the JSON yields null rather
 * than a decoding error.
 */
@JsonClass(generateAdapter = true)
data class SignUpAuthUser(
    @Json(name = "avatar_url")
    val avatarUrl: String?,

    @Json(name = "confirmed")
    val confirmed: Boolean?,

    @Json(name = "created_at")
    val createdAt: String?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "first_name")
    val firstName: String?,

    @Json(name = "hero_image_url")
    val heroImageUrl: String?,

    @Json(name = "id")
    val id: Long?,

    @Json(name = "last_name")
    val lastName: String?,

    @Json(name = "password")
    val password: String?,

    @Json(name = "signup_app_brand")
    val signUpAppBrand: String?,

    @Json(name = "slug")
    val slug: String?,

    @Json(name = "test")
    val test: Boolean?,

    @Json(name = "updated_at")
    val updatedAt: String?,

    @Json(name = "uuid")
    val uuid: String?
) : Serializable {
    /**
     * Copies all fourteen properties by name with no checks or conversions, so nulls reach the
     * domain entity unchanged.
     */
    fun toDomainEntity(): SignUpAuthUserEntity {
        return SignUpAuthUserEntity(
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
