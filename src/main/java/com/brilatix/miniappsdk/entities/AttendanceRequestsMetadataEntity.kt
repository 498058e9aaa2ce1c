/*
 * Holds nullable building capacity and approved request count, and maps both positionally to the
 * API-layer AttendanceRequestsMetadata.
 */
package com.brilatix.miniappsdk.entities

import com.brilatix.miniappsdk.data.api.entities.AttendanceRequestsMetadata

data class AttendanceRequestsMetadataEntity(
    var buildingCapacity: Int?,
    var approvedRequestsCount: Int?
) {

    fun toDataEntity(): AttendanceRequestsMetadata {
        return AttendanceRequestsMetadata(buildingCapacity, approvedRequestsCount)
    }
}
