package com.brilatix.app.data.garvarel.repositories

import com.brilatix.app.data.garvarel.services.GarvaRelApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.garvarel.AddOfficeRequestBodyEntity
import com.brilatix.entities.garvarel.GetOfficeRequestEntity
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import com.brilatix.app.data.garvarel.entities.OfficeRequest
import com.brilatix.services.GarvaRelRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GarvaRelRepositoryImpl @Inject constructor(
    private val apiService: GarvaRelApiService
) : CoNetworkBoundResource<GetOfficeRequestEntity, List<OfficeRequest>>(), GarvaRelRepository {

    /**
     * The body is converted to its data form before sending, and the created request is converted
     * back to a domain entity.
     */
    override suspend fun addOfficeRequest(body: AddOfficeRequestBodyEntity): OfficeRequestEntity =
        apiService.addAttendanceOfficeRequest(body.toDataEntity()).toDomainEntity()

    override suspend fun getOfficeAgreements(companyUuid: String): List<OfficeAgreementEntity> =
        apiService.getAttendanceOfficeAgreements(companyUuid).map {
            it.toDomainEntity()
        }

    override suspend fun getOfficeApprovalStatuses(): List<OfficeApprovalStatusEntity> =
        apiService.getAttendanceOfficeApprovalStatuses().map { it.toDomainEntity() }

    override suspend fun getOfficePriorities(): List<OfficePriorityEntity> =
        apiService.getAttendanceOfficePriorities().map { it.toDomainEntity() }

    /**
     * Each emission keeps its status, and its error in the ERROR case, while its payload is mapped
     * element by element; a null payload stays null in all three branches.
     */
    override suspend fun getOfficeRequests(entity: GetOfficeRequestEntity): Flow<Resource<List<OfficeRequestEntity>>> =
        fetchResource(entity).map { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val data = resource.data?.map { officeRequest -> officeRequest.toDomainEntity() }
                    Resource.success(data)
                }
                Status.LOADING -> {
                    val data = resource.data?.map { officeRequest -> officeRequest.toDomainEntity() }
                    Resource.loading(data)
                }
                Status.ERROR -> {
                    val data = resource.data?.map { officeRequest -> officeRequest.toDomainEntity() }
                    // The original error is passed through unchanged, so callers see the failure
                    // alongside any partial data.
                    Resource.error(resource.error, data)
                }
            }
        }

    /**
     * Unlike the request list fetch, the metadata call sends only date, company and building, so
     * userUuid from the query is ignored here.
     */
    override suspend fun getOfficeRequestsMetadata(entity: GetOfficeRequestEntity): OfficeMetadataEntity {
        val date = entity.date
        val companyUUID = entity.companyUuid
        val buildingUuid = entity.buildingUuid
        return apiService.getAttendanceOfficeRequestsMetadata(date, companyUUID, buildingUuid).toDomainEntity()
    }

    /**
     * The getter builds a new binder object on every access. The type is nullable, but this
     * implementation always returns a binder.
     */
    override val remoteResourceBinder: CoRemoteResourceBinder<GetOfficeRequestEntity, List<OfficeRequest>>? get() =
        object : CoRemoteResourceBinder<GetOfficeRequestEntity, List<OfficeRequest>> {
            override suspend fun getResource(query: GetOfficeRequestEntity): Flow<List<OfficeRequest>> = emitFlow {
                val date = query.date
                val userUuid = query.userUuid
                val companyUuid = query.companyUuid
                val buildingUuid = query.buildingUuid
                // The API result is the value this flow yields. It is still the data-layer
                // OfficeRequest list; conversion to domain entities happens in getOfficeRequests.
                apiService.getAttendanceOfficeRequests(date, userUuid, companyUuid, buildingUuid)
            }
        }
}
