/*
 * Declares the mobile access backend's HTTP endpoints as a Retrofit interface, and Retrofit
 * generates the implementation. Each call is a suspend function. Every call except deviceSetup
 * fills a building UUID into its path. Body-returning calls throw on a non-2xx status.
 */
package com.brilatix.mobileaccess.data.mobileaccess.services

import com.brilatix.mobileaccess.data.mobileaccess.entities.CardStatusResponse
import com.brilatix.mobileaccess.data.mobileaccess.entities.DeviceAsSetupRequest
import com.brilatix.mobileaccess.data.mobileaccess.entities.DeviceSetupResponse
import com.brilatix.mobileaccess.data.mobileaccess.entities.MACInvitationResponse
import com.brilatix.mobileaccess.data.mobileaccess.entities.SCTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface MobileAccessApiService {
    /**
     * Sends no request body, so the server works out the setup from the request alone.
     */
    @POST("api/mac/v1/device-setups")
    suspend fun deviceSetup(): DeviceSetupResponse

    @GET("api/mac/v2/BUILDING/{buildingUuid}/user-token")
    suspend fun getSCToken(@Path("buildingUuid") buildingUuid: String): SCTokenResponse

    /**
     * The body is serialized by the Retrofit instance's converter, and this header fixes its
     * content type.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mac/v2/building/{buildingUuid}/devices/setup-completed")
    suspend fun markDeviceAsSetup(
        @Body deviceAsSetup: DeviceAsSetupRequest,
        @Path("buildingUuid") buildingUuid: String
    )

    /**
     * Returning Response<Unit> lets the caller check a non-2xx status as a value rather than
     * catching an exception.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mac/v2/BUILDING/{buildingUuid}/users/current/request-access")
    suspend fun requestMobileAccess(@Path("buildingUuid") buildingUuid: String): Response<Unit>

    @GET("api/buildings/{buildingUuid}/users/current/acs-state")
    suspend fun getCardStatus(@Path("buildingUuid") buildingUuid: String): CardStatusResponse

    @GET("api/mac/v2/BUILDING/{buildingUuid}/users/current/invitations")
    suspend fun getUserInvitations(@Path("buildingUuid") buildingUuid: String): MACInvitationResponse


}
