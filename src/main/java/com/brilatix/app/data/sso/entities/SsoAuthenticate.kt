package com.brilatix.app.data.sso.entities

import com.brilatix.entities.sso.SsoAuthenticateEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * All three fields default to null, so a partial or empty JSON object still produces an instance.
 */
@JsonClass(generateAdapter = true)
data class SsoAuthenticate(
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "uuid")
    val uuid: String? = null,
    @Json(name = "token")
    val token: String? = null
): Serializable {
    fun toDomainEntity(): SsoAuthenticateEntity {
        return SsoAuthenticateEntity(
                email = email,
                uuid = uuid,
                token = token
        )
    }
}
