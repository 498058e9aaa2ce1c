package com.brilatix.app.data.sso.entities

import com.brilatix.entities.sso.SsoUserNameEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Both fields are nullable, so a response missing either name still parses; the adapter below maps
 * the JSON keys.
 */
@JsonClass(generateAdapter = true)
data class SsoUserName(
        @Json(name = "given_name") val givenName: String?,
        @Json(name = "family_name") val familyName: String?
) : Serializable {
    fun toDomainEntity() = SsoUserNameEntity(givenName, familyName)
}
