/*
 * Implements OfficeRequirementsProxyManager by forwarding each call to OfficeRequestsRepository
 * with its arguments unchanged, and returns whatever the repository returns, null included.
 * Several methods map onto repository functions with different names, such as office requirements
 * onto attendance requests and company agreements onto the attendance policy.
 */
package com.brilatix.miniappsdk.data.api

import com.brilatix.miniappsdk.OfficeRequirementsProxyManager
import com.brilatix.miniappsdk.data.api.entities.OfficeCreateRequest
import com.brilatix.miniappsdk.entities.AttendanceRequestPriorityEntity
import com.brilatix.miniappsdk.entities.AttendanceRequestsMetadataEntity
import com.brilatix.miniappsdk.entities.AttendanceTermEntity
import com.brilatix.miniappsdk.entities.OfficeRequestEntity
import com.brilatix.miniappsdk.services.OfficeRequestsRepository
import javax.inject.Inject

class OfficeRequirementsProxyManagerImpl @Inject constructor(
    private val repository: OfficeRequestsRepository
) : OfficeRequirementsProxyManager {

    /**
     * The arguments keep their order: date, userUuid, companyUuid and buildingUuid reach
     * loadAttendanceRequests as given.
     */
    override suspend fun getOfficeRequirements(date: String, userUuid: String, companyUuid: String, buildingUuid: String): List<OfficeRequestEntity>? {
        return repository.loadAttendanceRequests(date, userUuid, companyUuid, buildingUuid)
    }

    /**
     * The same call serves both creating and updating, as createOrUpdateOfficeRequest decides.
     */
    override suspend fun sendOfficeRequirement(officeRequest: OfficeCreateRequest): OfficeRequestEntity? {
        return repository.createOrUpdateOfficeRequest(officeRequest)
    }

    override suspend fun getCompanyAttendanceAgreements(companyUuid: String): List<AttendanceTermEntity>? {
        return repository.loadAttendancePolicy(companyUuid)
    }

    /**
     * Backed by loadAttendancePriorities.
     */
    override suspend fun getGarvaRelPriorities(): List<AttendanceRequestPriorityEntity>? {
        return repository.loadAttendancePriorities()
    }

    /**
     * Returns the same entity type as the priorities call, but from a separate repository
     * function.
     */
    override suspend fun getRequestsApprovalStatuses(): List<AttendanceRequestPriorityEntity>? {
        return repository.getRequestsApprovalStatuses()
    }

    override suspend fun getAttendanceRequestsMetadata(
        date: String,
        companyUuid: String,
        buildingUuid: String
    ): AttendanceRequestsMetadataEntity? {
        return repository.getAttendanceRequestsMetadata(date, companyUuid, buildingUuid)
    }
}
