/*
 * Wraps a nullable token and copies it by name into the data-layer SCData.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.mobileaccess.data.mobileaccess.entities.SCData

import java.io.Serializable

data class SCDataEntity(
    val token: String?
): Serializable {

    fun toDataEntity() = SCData(
        token = token
    )
}
