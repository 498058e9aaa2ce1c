/*
 * Moshi-readable wrapper for an optional stop under the JSON key "stop", converted to
 * StopResponseData with a null stop kept as null.
 */
package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.StopResponseData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StopResponseDataEntity(
    @Json(name = "stop")
    val stop: StopEntity? = null
) : Serializable {

    fun toDataEntity() =
        StopResponseData(
            stop = stop?.toDataEntity()
        )

}
