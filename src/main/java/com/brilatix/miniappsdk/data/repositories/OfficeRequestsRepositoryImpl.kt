package com.brilatix.miniappsdk.data.repositories

import com.brilatix.miniappsdk.data.api.entities.OfficeCreateRequest
import com.brilatix.miniappsdk.entities.AttendanceRequestPriorityEntity
import com.brilatix.miniappsdk.entities.AttendanceRequestsMetadataEntity
import com.brilatix.miniappsdk.services.OfficeProxyApiService
import com.brilatix.miniappsdk.services.OfficeRequestsRepository

import javax.inject.Inject

class OfficeRequestsRepositoryImpl @Inject constructor(
    private val service: OfficeProxyApiService
) : OfficeRequestsRepository {

    /**
     * Arguments go to the service in the order they arrive, and an empty response yields an empty
     * list.
     */
    override suspend fun loadAttendanceRequests(
        date: String,
        userUuid: String,
        companyUuid: String,
        buildingUuid: String,
    ) =
        service.getAttendanceRequests(date, userUuid, companyUuid, buildingUuid).map { it.toDomainEntity() }

    /**
     * One call covers both creation and update, and its single returned object is converted rather
     * than a list.
     */
    override suspend fun createOrUpdateOfficeRequest(officeRequest: OfficeCreateRequest) =
        service.createOrUpdateOfficeRequest(officeRequest).toDomainEntity()

    override suspend fun loadAttendancePriorities() =
        service.getAttendancePriorities().map {
            it.toDomainEntity()
        }

    override suspend fun loadAttendancePolicy(companyUuid: String) =
        service.getAttendancePolicy(companyUuid).map {
            it.toDomainEntity()
        }

    override suspend fun getAttendanceRequestsMetadata(
        date: String,
        companyUuid: String,
        buildingUuid: String
    ): AttendanceRequestsMetadataEntity =
        service.getAttendanceRequestsMetadata(date, companyUuid, buildingUuid).toDomainEntity()

    override suspend fun getRequestsApprovalStatuses(): List<AttendanceRequestPriorityEntity> {
        return service.getRequestsApprovalStatuses().map {
            it.toDomainEntity()
        }
    }
}
