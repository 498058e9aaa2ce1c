/*
 * Wraps a nullable token read from the "token" key and passes it unchanged into the domain entity.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.mobileaccess.entities.mobileaccess.SCDataEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SCData(@Json(name = "token") val token: String?) : Serializable {
    fun toDomainEntity(): SCDataEntity {
        return SCDataEntity(
            token
        )
    }
}
