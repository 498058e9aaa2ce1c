/*
 * Models a token refresh payload with nullable token, expiry and nested RefreshToken fields, read
 * from snake_case JSON keys and mapped to the domain RefreshedTokenEntity.
 */
package com.brilatix.app.data.jwt.entities

import com.brilatix.entities.jwt.RefreshedTokenEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RefreshedToken(

    @Json(name = "token")
    val token: String?,

    @Json(name = "expires_in")
    val expiresIn: Long?,

    @Json(name = "refresh_token")
    val refreshToken: RefreshToken?

) : Serializable {

    /**
     * A null refreshToken stays null rather than being mapped.
     */
    fun toDomainEntity(): RefreshedTokenEntity =
        RefreshedTokenEntity(
            token = token,
            expiresIn = expiresIn,
            refreshToken = refreshToken?.toDomainEntity()
        )
}
