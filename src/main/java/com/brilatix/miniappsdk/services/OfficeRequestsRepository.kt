/*
 * Repository contract over the office attendance endpoints. It exposes the same operations as
 * OfficeProxyApiService but returns entity types instead of the API response types.
 * createOrUpdateOfficeRequest is the one method that still takes an API type, OfficeCreateRequest,
 * as input. All methods suspend, so callers must invoke them from a coroutine.
 */
package com.brilatix.miniappsdk.services

import com.brilatix.miniappsdk.data.api.entities.OfficeCreateRequest
import com.brilatix.miniappsdk.entities.AttendanceRequestPriorityEntity
import com.brilatix.miniappsdk.entities.AttendanceRequestsMetadataEntity
import com.brilatix.miniappsdk.entities.AttendanceTermEntity
import com.brilatix.miniappsdk.entities.OfficeRequestEntity

interface OfficeRequestsRepository {

    suspend fun loadAttendanceRequests(
        date: String,
        userUuid: String,
        companyUuid: String,
        buildingUuid: String
    ): List<OfficeRequestEntity>

    suspend fun createOrUpdateOfficeRequest(officeRequest: OfficeCreateRequest): OfficeRequestEntity

    suspend fun getAttendanceRequestsMetadata(
        date: String,
        companyUuid: String,
        buildingUuid: String
    ): AttendanceRequestsMetadataEntity

    suspend fun loadAttendancePolicy(companyUuid: String): List<AttendanceTermEntity>

    suspend fun loadAttendancePriorities(): List<AttendanceRequestPriorityEntity>

    suspend fun getRequestsApprovalStatuses(): List<AttendanceRequestPriorityEntity>
}
