/*
 * Holds one office request as mutable, nullable fields and converts it into the API-layer
 * OfficeRequest. Equality and hashing look only at five fields, so the two overrides must list the
 * same fields.
 */
package com.brilatix.miniappsdk.entities

import com.brilatix.miniappsdk.data.api.entities.OfficeRequest

data class OfficeRequestEntity(
    var uuid: String?,
    var userUuid: String?,
    var userFirstName: String?,
    var userLastName: String?,
    var companyUuid: String?,
    var buildingUuid: String?,
    var dateRequested: String?,
    var arrivalTime: String?,
    var priorityId: Int?,
    var reason: String?,
    var department: String?,
    var approvalStatusId: Int?,
    var agreements: Array<String>?,
    var createdAt: String?,
    var updatedAt: String?,
    var deletedAt: String?
) {
    // Equality and hashing only consider the identifying subset of fields
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OfficeRequestEntity

        // Requests that differ only in names, reason, status or agreements still compare equal.
        // Comparing Arrays by reference never affects the result, because agreements is left out.
        if (uuid != other.uuid) return false
        if (userUuid != other.userUuid) return false
        if (arrivalTime != other.arrivalTime) return false
        if (priorityId != other.priorityId) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    /**
     * Hashes the same five fields as equals, so equal requests share a hash. If only priorityId =
     * 2 is set, the result is 31 * 2 = 62.
     */
    override fun hashCode(): Int {
        var result = uuid?.hashCode() ?: 0
        result = 31 * result + (userUuid?.hashCode() ?: 0)
        result = 31 * result + (arrivalTime?.hashCode() ?: 0)
        result = 31 * result + (priorityId ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields are mapped by name, and the agreements array reference is shared, not copied.
     */
    fun toDataEntity(): OfficeRequest {
        return OfficeRequest(
            uuid = uuid,
            userUuid = userUuid,
            userFirstName = userFirstName,
            userLastName = userLastName,
            companyUuid = companyUuid,
            buildingUuid = buildingUuid,
            dateRequested = dateRequested,
            arrivalTime = arrivalTime,
            priorityId = priorityId,
            reason = reason,
            department = department,
            approvalStatusId = approvalStatusId,
            agreements = agreements,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt
        )
    }
}
