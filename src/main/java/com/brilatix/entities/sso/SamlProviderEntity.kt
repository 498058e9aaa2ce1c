/*
 * Holds one SAML provider record as nullable fields and converts it to the data-layer SamlProvider
 * by copying each field across unchanged.
 */
package com.brilatix.entities.sso

import com.brilatix.app.data.sso.entities.SamlProvider
import java.io.Serializable

/**
 * Implements Serializable, so any added property must also be serializable for instances to be
 * written out.
 */
data class SamlProviderEntity(
    val uuid: String?,
    val name: String?,
    val idpEntityId: String?,
    val singleSignonService: String?,
    val singleSignoutService: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val issuerId: String?,
    val relayState: String?,
    val callbackUri: String?
): Serializable {
    fun toDataEntity() = SamlProvider(
        uuid = uuid,
        name = name,
        idpEntityId = idpEntityId,
        singleSignonService = singleSignonService,
        singleSignoutService = singleSignoutService,
        issuerId = issuerId,
        relayState = relayState,
        callbackUri = callbackUri,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}
