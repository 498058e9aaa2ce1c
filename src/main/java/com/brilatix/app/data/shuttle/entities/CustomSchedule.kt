package com.brilatix.app.data.shuttle.entities

import com.brilatix.entities.shuttle.CustomScheduleEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates CustomScheduleJsonAdapter for this class; a missing or null "time" leaves time
 * null.
 */
@JsonClass(generateAdapter = true)
data class CustomSchedule(@Json(name = "time") val time: String? = null): Serializable {
    /**
     * Null time carries over unchanged to the domain entity.
     */
    fun toDomainEntity(): CustomScheduleEntity {
        return CustomScheduleEntity(
            time = time
        )
    }
}
