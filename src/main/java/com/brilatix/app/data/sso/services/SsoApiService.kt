/*
 * Retrofit calls for single sign-on: finding a domain's providers, resolving a user name from a
 * transaction UUID, and authenticating by email and UUID against v1 or v2 endpoints. Only the
 * provider and user-info calls return a Response wrapper, so their callers check the HTTP status
 * themselves. The authenticate calls return the parsed body directly, so Retrofit throws on a
 * non-2xx status instead.
 */
package com.brilatix.app.data.sso.services

import com.brilatix.app.data.jwt.entities.SsoAuthenticateV2
import com.brilatix.app.data.sso.entities.SsoAuthenticate
import com.brilatix.app.data.sso.entities.SsoCreateUserInfo
import com.brilatix.app.data.sso.entities.SsoDomainProvider
import com.brilatix.app.data.sso.entities.SsoUserName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SsoApiService {

    /**
     * Unless the caller passes another value, the source query parameter is sent as "mobile".
     */
    @GET("api/sso/v1/providers/{domainName}")
    suspend fun getSsoProviders(
        @Path("domainName") domainName: String,
        @Query("source") source: String = "mobile"
    ): Response<SsoDomainProvider>

    @GET("api/sso/v1/userinfo")
    suspend fun loadSsoUserName(
        @Query("uuid") transactionUuid: String
    ): Response<SsoUserName>

    @POST("api/sso/v1/authenticate")
    suspend fun ssoAuthenticate(
        @Query("email") email: String,
        @Query("uuid") uuid: String
    ): SsoAuthenticate

    @POST("api/sso/v2/authenticate")
    suspend fun ssoAuthenticateV2(
        @Query("email") email: String,
        @Query("uuid") uuid: String
    ): SsoAuthenticateV2

    /**
     * This overload hits the same path with the same query parameters as the bodiless one and adds
     * SsoCreateUserInfo as the request body.
     */
    @POST("api/sso/v2/authenticate")
    suspend fun ssoAuthenticateV2(
        @Query("email") email: String,
        @Query("uuid") uuid: String,
        @Body authenticateBody: SsoCreateUserInfo
    ): SsoAuthenticateV2

    @POST("api/sso/v1/authenticate")
    suspend fun ssoAuthenticate(
        @Query("email") email: String,
        @Query("uuid") uuid: String,
        @Body authenticateBody: SsoCreateUserInfo
    ): SsoAuthenticate
}
