/*
 * Wraps the optional "data" object of an offer payload and maps it to OfferResponseEntity,
 * converting the nested OfferData only when present.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.OfferResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OfferResponse(
    @Json(name = "data")
    val data: OfferData? = null
) : Serializable {
    fun toDomainEntity(): OfferResponseEntity = OfferResponseEntity(
        data = data?.toDomainEntity()
    )
}
