/*
 * Carries an email, uuid and token, and copies them one-to-one into the data-layer
 * SsoAuthenticate, keeping nulls.
 */
package com.brilatix.entities.sso

import com.brilatix.app.data.sso.entities.SsoAuthenticate
import java.io.Serializable

data class SsoAuthenticateEntity(
    val email: String?,
    val uuid: String?,
    val token: String?
): Serializable {
    fun toDataEntity() = SsoAuthenticate(
        email = email,
        uuid = uuid,
        token = token
    )
}
