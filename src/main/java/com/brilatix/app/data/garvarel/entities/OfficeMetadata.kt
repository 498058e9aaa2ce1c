/*
 * Carries an office's building capacity and its count of approved requests, both optional and null
 * by default, and passes them unchanged to OfficeMetadataEntity.
 */
package com.brilatix.app.data.garvarel.entities

import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OfficeMetadata(
    @Json(name = "building_capacity") val buildingCapacity: Int? = null,
    @Json(name = "approved_requests_count") val approvedRequestsCount: Int? = null
) : Serializable {

    fun toDomainEntity(): OfficeMetadataEntity {
        return OfficeMetadataEntity(
            buildingCapacity = buildingCapacity,
            approvedRequestsCount = approvedRequestsCount
        )
    }
}
