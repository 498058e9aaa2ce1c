/*
 * Holds a device setup response as a serializable value and converts it into the data layer's
 * DeviceSetupResponse.
 */
package com.brilatix.entities.mobileaccess

import com.brilatix.mobileaccess.data.mobileaccess.entities.DeviceSetupResponse
import java.io.Serializable

data class DeviceSetupResponseEntity (
    val id: Long,
    val invitationCode : String?,
    val status: String?,
    val createdDate : String?,
    val expirationDate : String?,
    val credential : CredentialEntity?,
) : Serializable {
    /**
     * Arguments are passed by position. The nested credential is converted through
     * CredentialEntity.toDataEntity and stays null when absent.
     */
    fun toDataEntity(): DeviceSetupResponse = DeviceSetupResponse(
        id,
        invitationCode,
        status,
        createdDate,
        expirationDate,
        credential?.toDataEntity()
    )
}
