package com.brilatix.app.data.auth.entities

import com.brilatix.entities.auth.AuthEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Both fields are nullable and default to null when absent from JSON.
 */
@JsonClass(generateAdapter = true)
data class Auth(

    @Json(name = "user")
    var user: UserAuth?,

    @Json(name = "token")
    var token: String?

) : Serializable {
    /**
     * A missing user stays null in the domain entity instead of throwing.
     */
    fun toDomainEntity() = AuthEntity(user?.toDomainEntity(), token)
}
