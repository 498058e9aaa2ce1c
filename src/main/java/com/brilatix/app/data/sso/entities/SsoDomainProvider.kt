/*
 * Holds the data-layer answer to an SSO domain lookup: the domain, a transaction id, whether SSO
 * is required, and the lists of OIDC and SAML providers. Each is bound by Moshi to a snake_case
 * key and defaults to null.
 */
package com.brilatix.app.data.sso.entities

import com.brilatix.entities.sso.SsoDomainProviderEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SsoDomainProvider(
        @Json(name = "domain") val domain: String? = null,
        @Json(name = "transaction_uuid") val transactionUuid: String? = null,
        @Json(name = "sso_required") val ssoRequired: Boolean? = null,
        @Json(name = "oidc_providers") val oidcProviders: List<OIDCProvider>? = null,
        @Json(name = "saml_providers") val samlProviders: List<SamlProvider>? = null,
) : Serializable {

    fun toDomainEntity() = SsoDomainProviderEntity(
            domain = domain,
            transactionUuid = transactionUuid,
            ssoRequired = ssoRequired,
            oidcProviders = oidcProviders?.map { it.toDomainEntity() },
            samlProviders = samlProviders?.map { it.toDomainEntity() }
    )
}
