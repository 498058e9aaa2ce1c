package com.brilatix.miniappsdk.data.api.entities

import com.brilatix.miniappsdk.entities.AttendanceRequestsMetadataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Counts are boxed Ints, so an absent or null key gives null rather than zero.
 */
@JsonClass(generateAdapter = true)
data class AttendanceRequestsMetadata(
    @Json(name = "building_capacity")
    var buildingCapacity: Int?,

    @Json(name = "approved_requests_count")
    var approvedRequestsCount: Int?
) : Serializable {
    /**
     * Both counts pass through as they are; null means the server left the value out.
     */
    fun toDomainEntity() = AttendanceRequestsMetadataEntity(
        buildingCapacity = buildingCapacity, approvedRequestsCount = approvedRequestsCount
    )
}
