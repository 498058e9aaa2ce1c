/*
 * Holds six fields read from JSON under snake_case keys. Every field is nullable and defaults to
 * an empty string or false when its key is absent, and the class copies them one-to-one into
 * WelteLinProfileEntity.
 */
package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.WelteLinProfileEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelteLinProfile(
    @Json(name = "first_name") val firstName: String? = "",
    @Json(name = "last_name") val lastName: String? = "",
    @Json(name = "email") val email: String? = "",
    @Json(name = "avatar_url") val avatarUrl: String? = "",
    @Json(name = "is_name_hidden") val isNameHidden: Boolean? = false,
    @Json(name = "is_contactable") val isContactable: Boolean? = false,
) : Serializable {
    /**
     * Passes the fields by position, so their order must match the entity's constructor
     * parameters.
     */
    fun toDomainEntity() = WelteLinProfileEntity(
        firstName,
        lastName,
        email,
        avatarUrl,
        isNameHidden,
        isContactable
    )
}
