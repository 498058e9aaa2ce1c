/*
 * Declares the suspend contract for office data: agreements for a company, approval statuses,
 * priorities, requests with their metadata, and adding a request. Only the request list comes back
 * as a Flow of Resource, and the other calls return their values directly.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.garvarel.AddOfficeRequestBodyEntity
import com.brilatix.entities.garvarel.GetOfficeRequestEntity
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeApprovalStatusEntity
import com.brilatix.entities.garvarel.OfficeMetadataEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.entities.garvarel.OfficeRequestEntity
import kotlinx.coroutines.flow.Flow

interface GarvaRelRepository {

    suspend fun getOfficeAgreements(companyUuid: String): List<OfficeAgreementEntity>

    suspend fun getOfficeApprovalStatuses(): List<OfficeApprovalStatusEntity>

    suspend fun getOfficePriorities(): List<OfficePriorityEntity>

    /**
     * Takes the same GetOfficeRequestEntity as getOfficeRequestsMetadata, so a caller can use one
     * filter for both a list and its metadata.
     */
    suspend fun getOfficeRequests(entity: GetOfficeRequestEntity): Flow<Resource<List<OfficeRequestEntity>>>

    suspend fun getOfficeRequestsMetadata(entity: GetOfficeRequestEntity): OfficeMetadataEntity

    suspend fun addOfficeRequest(body: AddOfficeRequestBodyEntity): OfficeRequestEntity
}
