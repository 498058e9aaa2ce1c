/*
 * Holds a nullable id and landlord string parsed by Moshi, neither with a default value, and
 * copies both unchanged into the domain entity.
 */
package com.brilatix.app.data.userinfo.entities

import com.brilatix.entities.userinfo.UserInfoAccountEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserInfoAccount(@Json(name = "id") val id: String?, @Json(name = "landlord") val landlord: String?)
    : Serializable {
    fun toDomainEntity(): UserInfoAccountEntity {
        return UserInfoAccountEntity(id, landlord)
    }
}
