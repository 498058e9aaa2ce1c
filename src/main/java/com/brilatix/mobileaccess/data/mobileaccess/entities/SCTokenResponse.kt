package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.mobileaccess.entities.mobileaccess.SCTokenResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SCTokenResponse(
    @Json(name = "data") val data: SCData? = null
) : Serializable {
    /**
     * A missing data object yields an entity holding null rather than an empty token.
     */
    fun toDomainEntity(): SCTokenResponseEntity {
        return SCTokenResponseEntity(
            data?.toDomainEntity()
        )
    }
}
