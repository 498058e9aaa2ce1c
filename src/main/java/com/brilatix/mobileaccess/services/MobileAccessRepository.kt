/*
 * Declares the suspend operations for device setup and for a building's card status, token, access
 * request and invitations, with each building call keyed by a UUID string. Four of them return a
 * Flow of a response entity, and the other two return nothing.
 */
package com.brilatix.mobileaccess.services

import com.brilatix.mobileaccess.entities.mobileaccess.CardStatusResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceAsSetupRequestEntity
import com.brilatix.mobileaccess.entities.mobileaccess.DeviceSetupResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.MACInvitationResponseEntity
import com.brilatix.mobileaccess.entities.mobileaccess.SCTokenResponseEntity

import kotlinx.coroutines.flow.Flow

interface MobileAccessRepository {

    suspend fun deviceSetup(): Flow<DeviceSetupResponseEntity>

    /**
     * Returns Unit, so the caller gets nothing back from this call itself.
     */
    suspend fun markDeviceAsSetup(deviceAsSetup: DeviceAsSetupRequestEntity, buildingUuid: String)

    suspend fun getCardStatus(buildingUuid: String): Flow<CardStatusResponseEntity>

    suspend fun getSCToken(buildingUuid: String): Flow<SCTokenResponseEntity>

    suspend fun requestMobileAccess(buildingUuid: String)

    suspend fun getUserInvitations(buildingUuid: String): Flow<MACInvitationResponseEntity>
}
