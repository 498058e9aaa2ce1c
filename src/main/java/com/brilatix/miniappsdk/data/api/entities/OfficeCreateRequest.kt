/*
 * Carries an office request as a JSON-mapped data class with all eight properties nullable, and
 * overrides equality so only four fields decide whether two requests match.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfficeCreateRequest(
    @field:Json(name = "company_uuid")
    var companyUuid: String?,
    @field:Json(name = "building_uuid")
    var buildingUuid: String?,
    @field:Json(name = "date_requested")
    var dateRequested: String?,
    @field:Json(name = "arrival_time")
    var arrivalTime: String?,
    @field:Json(name = "priority_id")
    var priorityId: Int?,
    @field:Json(name = "reason")
    var reason: String?,
    @field:Json(name = "department")
    var department: String?,
    @field:Json(name = "agreements")
    var agreements: Array<String>?
) {
    /**
     * arrivalTime, reason, department and agreements are never compared, so two requests that
     * differ only in those fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OfficeCreateRequest

        if (companyUuid != other.companyUuid) return false
        if (buildingUuid != other.buildingUuid) return false
        if (dateRequested != other.dateRequested) return false
        if (priorityId != other.priorityId) return false

        return true
    }


    /**
     * Hashes exactly the four fields that equals compares, so equal objects share a hash; a null
     * field adds 0, and all four null gives 0.
     */
    override fun hashCode(): Int {
        var result = companyUuid?.hashCode() ?: 0
        result = 31 * result + (buildingUuid?.hashCode() ?: 0)
        result = 31 * result + (dateRequested?.hashCode() ?: 0)
        result = 31 * result + (priorityId ?: 0)
        return result
    }
}
