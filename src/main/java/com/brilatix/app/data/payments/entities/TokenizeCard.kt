/*
 * Holds the tokenize-card response, whose JSON object nests the card data under "data", and maps
 * it into the domain TokenizeCardEntity.
 */
package com.brilatix.app.data.payments.entities

import com.brilatix.entities.payment.TokenizeCardEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TokenizeCard(

    @Json(name = "data")
    val data: TokenizeCardData

) : Serializable {
    /**
     * Converts the nested data as well, so the domain entity holds no data-layer object.
     */
    fun toDomainEntity(): TokenizeCardEntity {
        return TokenizeCardEntity(
            data = data.toDomainEntity()
        )
    }
}
