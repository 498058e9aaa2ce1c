/*
 * Declares suspend lookups for attendance priorities, approval statuses, company agreements,
 * office requirements and request metadata, plus one call that submits an OfficeCreateRequest and
 * returns the created entity. Every result is nullable, so callers must handle null. Dates and
 * uuids are passed as plain strings.
 */
package com.brilatix.miniappsdk

import com.brilatix.miniappsdk.data.api.entities.OfficeCreateRequest
import com.brilatix.miniappsdk.entities.AttendanceRequestPriorityEntity
import com.brilatix.miniappsdk.entities.AttendanceRequestsMetadataEntity
import com.brilatix.miniappsdk.entities.AttendanceTermEntity
import com.brilatix.miniappsdk.entities.OfficeRequestEntity

interface OfficeRequirementsProxyManager {
    /**
     * Uses the same element type as getRequestsApprovalStatuses, so both lists are read through
     * one model.
     */
    suspend fun getGarvaRelPriorities(): List<AttendanceRequestPriorityEntity>?
    suspend fun getOfficeRequirements(date: String, userUuid: String, companyUuid: String, buildingUuid: String): List<OfficeRequestEntity>?
    suspend fun getRequestsApprovalStatuses(): List<AttendanceRequestPriorityEntity>?
    suspend fun getCompanyAttendanceAgreements(companyUuid: String): List<AttendanceTermEntity>?
    suspend fun getAttendanceRequestsMetadata(date: String, companyUuid: String, buildingUuid: String): AttendanceRequestsMetadataEntity?
    suspend fun sendOfficeRequirement(officeRequest: OfficeCreateRequest): OfficeRequestEntity?
}
