/*
 * Carries the token and user from a sign-up JSON reply and maps them into the domain
 * SignUpAuthEntity, converting the user through its own conversion.
 */
package com.brilatix.app.data.signup.entities

import com.brilatix.entities.signup.SignUpAuthEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SignUpAuth(
    @Json(name = "token")
    val token: String?,
    @Json(name = "user")
    val user: SignUpAuthUser?
) : Serializable {
    /**
     * A null user stays null; the token is passed through unchanged.
     */
    fun toDomainEntity(): SignUpAuthEntity {
        return SignUpAuthEntity(token = this.token, user = this.user?.toDomainEntity())
    }
}
