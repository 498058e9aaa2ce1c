/*
 * Implements SsoRepository with SsoApiService requests, mapping each response to a domain entity
 * through private Impl functions. authenticateV2 also stores the returned tokens and absolute
 * expiry times in the shared TokenProvider. loadDomains turns a parseable error body into a
 * successful result, and loadSsoUserName polls while the server answers 202.
 */
package com.brilatix.app.data.sso.repositories

import com.brilatix.app.data.sso.entities.SsoDomainProvider
import com.brilatix.app.data.sso.services.SsoApiService
import com.brilatix.entities.jwt.SsoAuthenticateV2Entity
import com.brilatix.entities.sso.SsoAuthenticateEntity
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.entities.sso.SsoDomainProviderEntity
import com.brilatix.entities.sso.SsoUserNameEntity
import com.brilatix.services.SsoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.delay
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.net.HttpURLConnection

abstract class BaseSsoRepositoryImpl(
        private val service: SsoApiService,
        private val tokenProvider: TokenProvider
) : SsoRepository {
    override suspend fun authenticate(
            email: String,
            uuid: String,
            userInfo: SsoCreateUserInfoEntity?
    ): SsoAuthenticateEntity = authenticateImpl(email, uuid, userInfo)


    override suspend fun authenticateV2(
            email: String,
            uuid: String,
            userInfo: SsoCreateUserInfoEntity?
    ): SsoAuthenticateV2Entity = authenticateV2Impl(email, uuid, userInfo)

    override suspend fun loadDomains(domainName: String): Response<SsoDomainProviderEntity> =
            loadDomainsImpl(domainName)

    override suspend fun loadSsoUserName(transactionUuid: String): SsoUserNameEntity = loadSsoUserNameImpl(transactionUuid)

    companion object

    class SsoAuthenticationException(message: String, cause: Throwable) : RuntimeException(message, cause)

    private suspend fun authenticateImpl(
            email: String,
            uuid: String,
            ssoCreateUserInfo: SsoCreateUserInfoEntity?,
    ): SsoAuthenticateEntity {
        /**
         * A null userInfo selects the overload without a user-info argument; otherwise the info is
         * converted to its data form and sent.
         */
        val response = if (ssoCreateUserInfo == null) {
            service.ssoAuthenticate(email, uuid)
        } else {
            service.ssoAuthenticate(email, uuid, ssoCreateUserInfo.toDataEntity())
        }
        return response.toDomainEntity()
    }

    private suspend fun authenticateV2Impl(
            email: String,
            uuid: String,
            ssoCreateUserInfo: SsoCreateUserInfoEntity?,
    ): SsoAuthenticateV2Entity {

        val response = if (ssoCreateUserInfo != null) {
            service.ssoAuthenticateV2(email, uuid, ssoCreateUserInfo.toDataEntity())
        } else {
            service.ssoAuthenticateV2(email, uuid)
        }
        // One timestamp taken after the response arrives gives both expiries the same base.
        val currentTimeInMillis = System.currentTimeMillis()
        val domainEntity = response.toDomainEntity().apply {
            token?.let { tokenProvider.token = it }
            // expiresIn is multiplied by 1000 and added to now, e.g. 3600 with now 1_000_000 gives
            // 4_600_000; a null field leaves the stored value unchanged.
            expiresIn?.times(1000)?.plus(currentTimeInMillis)
                    ?.let { tokenProvider.tokenExpiresIn = it }
            refreshToken?.token?.let { tokenProvider.refreshToken = it }
            refreshToken?.expiresIn?.times(1000)?.plus(currentTimeInMillis)?.let { tokenProvider.refreshTokenExpiresIn = it }
        }
        return domainEntity
    }

    private suspend fun loadDomainsImpl(
            email: String
    ): Response<SsoDomainProviderEntity> {
        val response = service.getSsoProviders(email)
        // Reads a clone of the buffered error bytes, so the original error body can still be
        // passed to Response.error below.
        val errorMessage = response.errorBody()?.let {
            it.source().buffer.clone().let { bufferClone ->
                bufferClone.asResponseBody(it.contentType(), it.contentLength()).string()
            }
        }

        // Checked in order: success keeps the raw response; a non-null body becomes a 200; an
        // error body that parses as SsoDomainProvider becomes a 200 with that content; anything
        // else is returned as the error.
        return when {
            response.isSuccessful -> Response.success<SsoDomainProviderEntity>(response.body()?.toDomainEntity(), response.raw())
            response.body() != null -> Response.success(HttpURLConnection.HTTP_OK, response.body()?.toDomainEntity())
            !errorMessage.isNullOrEmpty() && parseSsoDomainsErrorResponse(errorMessage) != null -> {
                Response.success(HttpURLConnection.HTTP_OK, parseSsoDomainsErrorResponse(errorMessage)?.toDomainEntity())
            }

            else -> Response.error(response.errorBody(), response.raw())
        }
    }

    private suspend fun loadSsoUserNameImpl(transactionUuid: String): SsoUserNameEntity {
        val response = service.loadSsoUserName(transactionUuid)

        // 200 maps the body, or returns empty names when it is null; 202 waits one second and
        // calls loadSsoUserName again, repeating until another code arrives; any other code throws
        // HttpException.
        return when(response.code()) {
            HttpURLConnection.HTTP_OK -> response.body()?.toDomainEntity() ?: SsoUserNameEntity("", "")
            HttpURLConnection.HTTP_ACCEPTED -> {
                delay(1_000)
                loadSsoUserName(transactionUuid)
            }
            else -> throw HttpException(response)
        }
    }

    /**
     * Returns null for a null or empty body and for any Throwable while parsing; builds a new
     * Moshi instance on each call.
     */
    fun parseSsoDomainsErrorResponse(responseBody: String?): SsoDomainProvider? {
        return try {
            responseBody?.let {
                if (it.isNotEmpty()) {
                    Moshi.Builder().build().adapter(SsoDomainProvider::class.java).fromJson(it)
                } else {
                    null
                }
            }
        } catch (e: Throwable) {
            null
        }
    }
}
