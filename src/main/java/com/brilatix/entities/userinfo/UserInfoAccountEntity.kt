/*
 * Serializable pair of nullable id and landlord strings, copied unchanged into UserInfoAccount by
 * toDataEntity.
 */
package com.brilatix.entities.userinfo

import com.brilatix.app.data.userinfo.entities.UserInfoAccount
import java.io.Serializable

data class UserInfoAccountEntity(
    val id: String?,
    val landlord: String?
) : Serializable {
    fun toDataEntity() = UserInfoAccount(
        id = id,
        landlord = landlord
    )
}
