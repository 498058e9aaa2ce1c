/*
 * Carries one day's opening window, a DayOfWeek with start and end times kept as plain strings,
 * and maps it field for field into HoursOfOperationEntity; every field may be null.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.brilatix.orderahead.entities.vendor.HoursOfOperationEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.DayOfWeek

@JsonClass(generateAdapter = true)
data class HoursOfOperation (
    @Json(name = "day") val day: DayOfWeek? = null,
    @Json(name = "start_time") val startTime: String? = null,
    @Json(name = "end_time") val endTime: String? = null
): Serializable {
    fun toDomainEntity(): HoursOfOperationEntity {
        return HoursOfOperationEntity(
            day = day,
            startTime = startTime,
            endTime = endTime
        )
    }
}
