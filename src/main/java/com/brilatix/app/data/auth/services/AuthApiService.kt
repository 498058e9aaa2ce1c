/*
 * Declares the auth backend endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each suspend call performs the HTTP request and deserializes the body into
 * the declared return type. Login, register and email validation each have a legacy path and a v2
 * path with different response types. Refresh and logout take a caller-built header map, and two
 * public GET endpoints return building lists for signup.
 */
package com.brilatix.app.data.auth.services

import com.brilatix.app.data.auth.entities.Auth
import com.brilatix.app.data.auth.entities.AuthRequest
import com.brilatix.app.data.auth.entities.SignupBuilding
import com.brilatix.app.data.auth.entities.ValidateEmail
import com.brilatix.app.data.jwt.entities.LoginV2
import com.brilatix.app.data.jwt.entities.RefreshTokenRequest
import com.brilatix.app.data.jwt.entities.RefreshedToken
import com.brilatix.app.data.jwt.entities.SignUpV2
import com.brilatix.app.data.signup.entities.SignUpAuth
import com.brilatix.app.data.signup.entities.SignUpRequest
import com.brilatix.app.data.signup.entities.SignUpResponse
import com.brilatix.app.data.signup.entities.v2.SignUpResponseV2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApiService {

    /**
     * With a plain return type, Retrofit throws on a non-2xx response rather than returning a
     * value, so callers must catch it.
     */
    @Headers("Content-Type: application/json")
    @POST("api/auth/login")
    suspend fun login(
        @Body authRequest: AuthRequest
    ): Auth

    @Headers("Content-Type: application/json")
    @POST("api/auth/v2/login")
    suspend fun loginV2(
        @Body authRequest: AuthRequest
    ): LoginV2

    /**
     * The header map is added per call alongside the static Content-Type header, so the caller
     * must supply any authorization headers itself.
     */
    @Headers("Content-Type: application/json")
    @POST("api/auth/v2/refresh")
    suspend fun refreshToken(
        @HeaderMap headers: Map<String, String>,
        @Body refreshTokenRequest: RefreshTokenRequest
    ): RefreshedToken

    /**
     * This returns Unit, so any response body is ignored. A non-2xx status still surfaces as a
     * thrown exception.
     */
    @Headers("Content-Type: application/json")
    @POST("api/auth/logout")
    suspend fun logout(
        @HeaderMap headers: Map<String, String>
    )

    @Headers("Content-Type: application/json")
    @POST("api/auth/register")
    suspend fun register(
        @Body signUpRequest: SignUpRequest
    ): SignUpAuth

    @Headers("Content-Type: application/json")
    @POST("api/auth/v2/register")
    suspend fun registerV2(
        @Body signUpRequest: SignUpRequest
    ): SignUpV2

    /**
     * Wrapping the result in Response means a non-2xx status does not throw. Callers must check
     * isSuccessful, and the body may be null.
     */
    @Headers("Content-Type: application/json")
    @POST("api/auth/validate-email")
    suspend fun validateEmail(@Body validateEmail: ValidateEmail): Response<SignUpResponse>

    @Headers("Content-Type: application/json")
    @POST("api/auth/v2/validate-email")
    suspend fun validateEmailV2(
        @Body validateEmail: ValidateEmail
    ): Response<SignUpResponseV2>

    /**
     * The argument is sent as the "domain" query parameter, not as "email".
     */
    @GET("api/public/buildings")
    suspend fun getBuildingsByEmail(
        @Query("domain") email: String
    ) : List<SignupBuilding>

    @GET("api/public/guest-buildings")
    suspend fun getGuestBuildings() : List<SignupBuilding>
}
