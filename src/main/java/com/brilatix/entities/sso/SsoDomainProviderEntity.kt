/*
 * Serializable result of an SSO domain lookup, converted into the data-layer SsoDomainProvider
 * along with its nested OIDC and SAML provider lists.
 */
package com.brilatix.entities.sso

import com.brilatix.app.data.sso.entities.SsoDomainProvider
import java.io.Serializable

data class SsoDomainProviderEntity(
    val domain: String?,
    val transactionUuid: String?,
    val ssoRequired: Boolean?,
    val oidcProviders: List<OIDCProviderEntity>?,
    val samlProviders: List<SamlProviderEntity>?
) : Serializable {
    /**
     * A null provider list stays null, and an empty list maps to an empty list.
     */
    fun toDataEntity(): SsoDomainProvider = SsoDomainProvider(
        domain = domain,
        transactionUuid = transactionUuid,
        ssoRequired = ssoRequired,
        oidcProviders = oidcProviders?.map { it.toDataEntity() },
        samlProviders = samlProviders?.map { it.toDataEntity() }
    )
}
