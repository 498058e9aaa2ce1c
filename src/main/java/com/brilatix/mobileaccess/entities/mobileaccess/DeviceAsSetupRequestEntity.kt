/*
 * Holds an untyped credential id and passes it unchanged into DeviceAsSetupRequest, which
 * markDeviceAsSetup sends as its body.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.mobileaccess.data.mobileaccess.entities.DeviceAsSetupRequest
import java.io.Serializable

data class DeviceAsSetupRequestEntity(var credentialId: Any?): Serializable {
    fun toDataEntity() = DeviceAsSetupRequest(credentialId = credentialId)
}
