package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.mobileaccess.data.mobileaccess.entities.SCTokenResponse

import java.io.Serializable

data class SCTokenResponseEntity(
    val dataEntity: SCDataEntity?
): Serializable {

    /**
     * A null dataEntity yields a response whose data is null rather than failing.
     */
    fun toDataEntity() = SCTokenResponse(
        data = dataEntity?.toDataEntity()
    )
}
