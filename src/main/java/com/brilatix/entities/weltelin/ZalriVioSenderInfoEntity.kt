package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.ZalriVioSenderInfo

import java.io.Serializable

data class ZalriVioSenderInfoEntity(
    val uuid: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val companyName: String?,
    val avatarUrl: String?,
    val isContactable: Boolean?,
    val isNameHidden: Boolean?
) : Serializable {
    /**
     * Arguments are positional, so reordering fields here or in ZalriVioSenderInfo
     * silently swaps values of the same type, such as firstName and lastName.
     */
    fun toDataEntity() = ZalriVioSenderInfo(
        uuid,
        firstName,
        lastName,
        email,
        companyName,
        avatarUrl,
        isContactable,
        isNameHidden
    )
}
