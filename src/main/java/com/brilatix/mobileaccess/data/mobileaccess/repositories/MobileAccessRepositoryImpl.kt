package com.brilatix.mobileaccess.data.mobileaccess.repositories

import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.mobileaccess.data.mobileaccess.services.MobileAccessApiService
import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceAsSetupRequestEntity
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceSetupResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.MACInvitationResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.SCTokenResponseEntity
import com.brilatix.mobileaccess.services.MobileAccessRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MobileAccessRepositoryImpl @Inject constructor(
    private val apiService: MobileAccessApiService
) : MobileAccessRepository {
    /**
     * The service call and the mapping both run inside the emitFlow block, so they happen there
     * and not when this function is entered.
     */
    override suspend fun deviceSetup(): Flow<DeviceSetupResponseEntity> = emitFlow {
        apiService.deviceSetup().toDomainEntity()
    }

    override suspend fun getCardStatus(credentialId: String): Flow<CardStatusResponseEntity> = emitFlow {
        apiService.getCardStatus(credentialId).toDomainEntity()
    }

    override suspend fun getSCToken(credentialId: String): Flow<SCTokenResponseEntity> = emitFlow {
        apiService.getSCToken(credentialId).toDomainEntity()
    }

    override suspend fun getUserInvitations(buildingUuid: String): Flow<MACInvitationResponseEntity> = emitFlow {
        apiService.getUserInvitations(buildingUuid).toDomainEntity()
    }

    override suspend fun markDeviceAsSetup(deviceAsSetup: DeviceAsSetupRequestEntity, buildingUuid: String) {
        // The domain request goes through toDataEntity before sending, the reverse of the mapping
        // the read calls use; the service's return value is not kept.
        apiService.markDeviceAsSetup(deviceAsSetup.toDataEntity(), buildingUuid)
    }

    override suspend fun requestMobileAccess(buildingUuid: String) {
        val response = apiService.requestMobileAccess(buildingUuid)
        // A response whose isSuccessful is false, such as a 4xx or 5xx status, becomes a
        // RuntimeException with a fixed message; the response body is never read.
        if (!response.isSuccessful) {
            throw RuntimeException("Unable to request access")
        }
    }
}
