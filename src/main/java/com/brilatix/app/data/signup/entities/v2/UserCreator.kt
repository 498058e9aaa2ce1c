/*
 * Lists the ways a user account can be created, binds each one to a JSON string through @Json, and
 * maps each constant onto the domain enum.
 */
package com.brilatix.app.data.signup.entities.v2

import com.brilatix.entities.signup.v2.UserCreatorEntity
import com.squareup.moshi.Json

enum class UserCreator {
    @Json(name = "user") USER,
    @Json(name = "sso") SSO,
    @Json(name = "scim") SCIM,
    @Json(name = "upload") UPLOAD,
    @Json(name = "") DNE;

    /**
     * This when is exhaustive, so adding a constant fails compilation until it gets a domain
     * mapping.
     */
    fun toDomainEntity(): UserCreatorEntity =
        when (this) {
            USER -> UserCreatorEntity.USER
            SSO -> UserCreatorEntity.SSO
            SCIM -> UserCreatorEntity.SCIM
            UPLOAD -> UserCreatorEntity.UPLOAD
            DNE -> UserCreatorEntity.DNE
        }
}
