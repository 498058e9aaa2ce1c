/*
 * Holds sender details parsed by Moshi from snake_case JSON keys and copies them field for field
 * into a ZalriVioSenderInfoEntity.
 */
package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.ZalriVioSenderInfoEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Absent keys default to null for uuid, to empty strings for the other text fields and to false
 * for both flags.
 */
@JsonClass(generateAdapter = true)
data class ZalriVioSenderInfo(

        @Json(name = "uuid")
        val uuid: String? = null,

        @Json(name = "first_name")
        val firstName: String? = "",

        @Json(name = "last_name")
        val lastName: String? = "",

        @Json(name = "email")
        val email: String? = "",

        @Json(name = "company_name")
        val companyName: String? = "",

        @Json(name = "avatar_url")
        val avatarUrl: String? = "",

        @Json(name = "is_contactable")
        val isContactable: Boolean? = false,

        @Json(name = "is_name_hidden")
        val isNameHidden: Boolean? = false
) : Serializable {

    fun toDomainEntity(): ZalriVioSenderInfoEntity {

        // No defaults are applied here, so a null read from JSON reaches the entity as null.
        return ZalriVioSenderInfoEntity(
                uuid = uuid,
                firstName = firstName,
                lastName = lastName,
                email = email,
                companyName = companyName,
                avatarUrl = avatarUrl,
                isContactable = isContactable,
                isNameHidden = isNameHidden
        )
    }
}
