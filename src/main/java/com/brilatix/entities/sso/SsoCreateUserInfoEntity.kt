/*
 * Collects optional user details and copies them unchanged into the data-layer SsoCreateUserInfo.
 */
package com.brilatix.entities.sso

import com.brilatix.app.data.sso.entities.SsoCreateUserInfo
import java.io.Serializable

/**
 * Every property defaults to null, so callers may set any subset by name; unset Boolean flags stay
 * null rather than false.
 */
data class SsoCreateUserInfoEntity(
    val email: String? = null,
    val buildingUuid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val termsAccepted: Boolean? = null,
    val emailAccepted: Boolean? = null
): Serializable {
    fun toDataEntity() = SsoCreateUserInfo(
        email = email,
        buildingUuid = buildingUuid,
        firstName = firstName,
        lastName = lastName,
        termsAccepted = termsAccepted,
        emailAccepted = emailAccepted
    )
}
