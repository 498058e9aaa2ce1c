/*
 * Wraps the optional stop read from a "stop" JSON field and maps it to a StopResponseDataEntity,
 * passing null through when the stop is absent.
 */
package com.brilatix.app.data.shuttle.entities

import com.brilatix.entities.shuttle.StopResponseDataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StopResponseData(
    @Json(name = "stop") val stop: Stop? = null
) : Serializable {

    fun toDomainEntity(): StopResponseDataEntity {
        return StopResponseDataEntity(stop?.toDomainEntity())
    }
}
