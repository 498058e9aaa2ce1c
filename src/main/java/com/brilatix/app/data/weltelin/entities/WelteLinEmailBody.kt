/*
 * Holds the recipient, body and subject of an email request, each defaulting to an empty string,
 * for JSON transfer, and copies them in that order into the domain entity.
 */
package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.WelteLinEmailBodyEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelteLinEmailBody(
    @Json(name = "to")
    val to: String? = "",
    @Json(name = "body")
    val body: String? = "",
    @Json(name = "subject")
    val subject: String? = ""
) : Serializable {
    fun toDomainEntity(): WelteLinEmailBodyEntity =
        WelteLinEmailBodyEntity(to, body, subject)
}
