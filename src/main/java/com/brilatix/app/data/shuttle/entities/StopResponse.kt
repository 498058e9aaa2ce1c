package com.brilatix.app.data.shuttle.entities

import com.brilatix.entities.shuttle.StopResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The stop sits under a "data" key in the response body; a missing key leaves responseData null.
 */
@JsonClass(generateAdapter = true)
data class StopResponse(
    @Json(name = "data") val responseData: StopResponseData? = null
) : Serializable {

    /**
     * Converts `this` entity [StopResponse] data model to its equivalent domain entity
     * @see com.brilatix.entities.shuttle.StopResponseEntity
     *
     * @return a [StopResponseEntity] object
     */
    fun toDomainEntity(): StopResponseEntity {
        // A null responseData gives an entity that wraps null rather than failing.
        return StopResponseEntity(
            responseData?.toDomainEntity()
        )
    }
}
