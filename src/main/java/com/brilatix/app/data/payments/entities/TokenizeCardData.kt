/*
 * Carries the single token string from the tokenize response and copies it unchanged into a
 * TokenizeCardDataEntity for the domain layer.
 */
package com.brilatix.app.data.payments.entities

import com.brilatix.entities.payment.TokenizeCardDataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TokenizeCardData(

    @Json(name = "token")
    val token: String

) : Serializable {
    fun toDomainEntity(): TokenizeCardDataEntity {
        return TokenizeCardDataEntity(
            token = token
        )
    }
}
