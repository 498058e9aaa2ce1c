/*
 * Serializable pair of nullable building capacity and approved-request count, which toDataEntity
 * turns into an OfficeMetadata with the same values.
 */
package com.brilatix.entities.garvarel

import com.brilatix.app.data.garvarel.entities.OfficeMetadata
import java.io.Serializable

data class OfficeMetadataEntity(
    val buildingCapacity: Int?,
    val approvedRequestsCount: Int?
): Serializable {

    fun toDataEntity(): OfficeMetadata {
        return OfficeMetadata(buildingCapacity, approvedRequestsCount)
    }
}
