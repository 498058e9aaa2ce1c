package com.brilatix.app.data.shared.entities

import com.brilatix.entities.shared.StatusResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * status is required and non-null; a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class StatusResponse(
        @Json(name = "status") var status: ResponseStatus
) : Serializable {

        fun toDomainEntity(): StatusResponseEntity =
            StatusResponseEntity(status.toDomainEntity())
}
