package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.WelteLinAcceptancesBodyEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * The defaults apply only to keys missing from the JSON; an explicit null stays null.
 */
@JsonClass(generateAdapter = true)
data class WelteLinAcceptancesBody(
    @Json(name = "uuid") val uuid: String? = "",
    @Json(name = "user_id") val userUuid: String? = null,
) : Serializable {
    fun toDomainEntity(): WelteLinAcceptancesBodyEntity = WelteLinAcceptancesBodyEntity(uuid = this.uuid, userUuid = this.userUuid)
}
