package com.brilatix.app.data.shuttle.entities

import com.brilatix.entities.shuttle.InboundOutboundRoutesResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InboundOutboundRoutesResponse(
    @Json(name = "data")
    val responseData: InboundOutboundRoutesResponseData? = null,
): Serializable {
    /**
     * A missing "data" object maps to a null responseData rather than an error.
     */
    fun toDomainEntity(): InboundOutboundRoutesResponseEntity {
        return InboundOutboundRoutesResponseEntity(
            responseData = responseData?.toDomainEntity()
        )
    }
}
