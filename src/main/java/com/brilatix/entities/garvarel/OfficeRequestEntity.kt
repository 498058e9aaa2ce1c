/*
 * Serializable record of one office request, all fields nullable: requester, company, building,
 * department, requested date and arrival time, priority and approval-status ids, reason,
 * agreements and timestamps.
 */
package com.brilatix.entities.garvarel

import com.brilatix.app.data.garvarel.entities.OfficeRequest
import java.io.Serializable

data class OfficeRequestEntity(
    val uuid: String?,
    val userUuid: String?,
    val userFirstName: String?,
    val companyUuid: String?,
    val buildingUuid: String?,
    val department: String?,
    val dateRequested: String?,
    val arrivalTime: String?,
    val priorityId: Int?,
    val approvalStatusId: Int?,
    val reason: String?,
    val agreements: List<String>?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?
): Serializable {

    /**
     * Copies all fifteen values by position in declaration order, so a reordered field here or in
     * OfficeRequest silently swaps data; nulls stay null.
     */
    fun toDataEntity(): OfficeRequest {
        return OfficeRequest(
            uuid,
            userUuid,
            userFirstName,
            companyUuid,
            buildingUuid,
            department,
            dateRequested,
            arrivalTime,
            priorityId,
            approvalStatusId,
            reason,
            agreements,
            createdAt,
            updatedAt,
            deletedAt
        )
    }
}
