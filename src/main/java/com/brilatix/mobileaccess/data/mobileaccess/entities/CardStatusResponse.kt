/*
 * Moshi-mapped response body whose optional data object converts to a CardStatusResponseEntity. A
 * missing data field yields an entity holding null.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CardStatusResponse(
    @Json(name = "data") val data: Data? = null
) : Serializable {
    fun toDomainEntity() = CardStatusResponseEntity(data?.toDomainEntity())
}
