/*
 * Top-level stop response whose JSON key "data" maps to responseData; toDataEntity turns it into
 * StopResponse, keeping a missing payload null.
 */
package com.brilatix.entities.shuttle

import com.brilatix.app.data.shuttle.entities.StopResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StopResponseEntity(
    @Json(name = "data")
    val responseData: StopResponseDataEntity? = null
) : Serializable {

    fun toDataEntity() =
        StopResponse(
            responseData = responseData?.toDataEntity()
        )

}
