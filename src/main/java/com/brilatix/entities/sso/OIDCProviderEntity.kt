/*
 * Holds one OIDC provider record as nullable fields and converts it to the data-layer OIDCProvider
 * by copying each field across unchanged.
 */
package com.brilatix.entities.sso

import com.brilatix.app.data.sso.entities.OIDCProvider
import java.io.Serializable

data class OIDCProviderEntity(
    val id: Int?,
    val uuid: String?,
    val name: String?,
    val redirect_uri: String?,
    val issuer: String?,
    val client_id: String?,
    val client_secret: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val callbackUri: String?
): Serializable {
    /**
     * Named arguments match fields by name, so the differing order here is harmless; nulls pass
     * through as null.
     */
    fun toDataEntity() = OIDCProvider(
        id = id,
        uuid = uuid,
        name = name,
        redirect_uri = redirect_uri,
        issuer = issuer,
        client_id = client_id,
        client_secret = client_secret,
        callbackUri = callbackUri,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}
