/*
 * Serializable form of the device setup result, including an optional nested credential.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.mobileaccess.data.mobileaccess.entities.DeviceSetupResponse
import java.io.Serializable

data class DeviceSetupResponseEntity(
        val id: Any?,
        val invitationCode: String?,
        val status: String?,
        val createdDate: String?,
        val expirationDate: String?,
        val credential: CredentialEntity?
): Serializable {
    /**
     * Arguments are positional, so their order must match DeviceSetupResponse's constructor. The
     * credential is converted only when it is present.
     */
    fun toDataEntity() = DeviceSetupResponse(id, invitationCode, status, createdDate, expirationDate, credential?.toDataEntity())
}
