/*
 * Holds a tracing record read from JSON, with every property nullable and defaulted, and maps it
 * to TracingEntity, converting the nested execution only when it is not null.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.TracingEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Tracing(
    @Json(name = "version") val version : Int? = 0,
    @Json(name = "startTime") val startTime : String? = "",
    @Json(name = "endTime") val endTime : String? = "",
    @Json(name = "duration") val duration : Long? = 0,
    @Json(name = "execution") val execution: Execution? = null
) : Serializable {
    fun toDomainEntity() = TracingEntity(version, startTime, endTime, duration, execution?.toDomainEntity())
}
