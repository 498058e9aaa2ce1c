package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.mobileaccess.entities.mobileaccess.UserInvitationsEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * When a key is absent from the JSON, the generated adapter uses these defaults: null for id and
 * an empty string for the text fields.
 */
@JsonClass(generateAdapter = true)
data class UserInvitations(
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "invitationCode")
    val invitationCode: String? = "",
    @Json(name = "email")
    val email: String? = "",
    @Json(name = "expiration")
    val expiration: String? = "",
) : Serializable {
    /**
     * Arguments are positional, so their order must match UserInvitationsEntity's constructor.
     */
    fun toDomainEntity() = UserInvitationsEntity(
        id, invitationCode, email, expiration
    )
}
