/*
 * Holds one optional weekday with start and end times kept as plain strings, and copies all three
 * into the data-layer HoursOfOperation.
 */
package com.brilatix.orderahead.entities.vendor

import com.brilatix.orderahead.data.entities.vendor.HoursOfOperation
import java.io.Serializable
import java.time.DayOfWeek

data class HoursOfOperationEntity(
    val day: DayOfWeek?,
    val startTime: String?,
    val endTime : String?
): Serializable {
    fun toDataEntity() = HoursOfOperation(
        day,
        startTime,
        endTime
    )
}
