/*
 * Declares SSO calls: domain provider lookup, user name by transaction UUID, and authentication in
 * two forms. loadDomains returns the raw Retrofit Response, so callers check its status and body
 * themselves.
 */
package com.brilatix.services

import com.brilatix.entities.jwt.SsoAuthenticateV2Entity
import com.brilatix.entities.sso.SsoAuthenticateEntity
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.entities.sso.SsoDomainProviderEntity
import com.brilatix.entities.sso.SsoUserNameEntity
import retrofit2.Response

interface SsoRepository {

    suspend fun loadDomains(domainName: String): Response<SsoDomainProviderEntity>

    /**
     * Takes the same parameters as authenticate, with userInfo optional, but returns a different
     * entity.
     */
    suspend fun authenticateV2(
        email: String,
        uuid: String,
        userInfo: SsoCreateUserInfoEntity? = null
    ): SsoAuthenticateV2Entity

    suspend fun loadSsoUserName(transactionUuid: String): SsoUserNameEntity

    suspend fun authenticate(
        email: String,
        uuid: String,
        userInfo: SsoCreateUserInfoEntity? = null
    ): SsoAuthenticateEntity
}
