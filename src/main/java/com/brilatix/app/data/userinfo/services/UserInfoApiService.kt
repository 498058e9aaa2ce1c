/*
 * Declares the Retrofit endpoints for the signed-in user's account: deleting it, updating the
 * profile, changing the password, fetching the profile, uploading a profile image and registering
 * device tokens. Each function suspends, so it must be called from a coroutine. Retrofit turns the
 * annotations into HTTP requests and decodes the response bodies into the declared return types.
 * Relative paths resolve against the base URL of whichever Retrofit instance creates this service.
 */
package com.brilatix.app.data.userinfo.services

import com.brilatix.app.data.auth.entities.UpdatePassword
import com.brilatix.app.data.shared.entities.StatusResponse
import com.brilatix.app.data.userinfo.entities.DeviceTokensRequest
import com.brilatix.app.data.userinfo.entities.DeviceTokensResponse
import com.brilatix.app.data.userinfo.entities.UploadImageResponse
import com.brilatix.app.data.userinfo.entities.UserInfo
import com.brilatix.app.data.userinfo.entities.UserUpdate

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface UserInfoApiService {

    /**
     * Returns Unit, so any response body is ignored, while a non-2xx status still throws an
     * HttpException.
     */
    @Headers("Content-Type: application/json")
    @DELETE("api/users/current/user")
    suspend fun deleteCurrentUser()

    /**
     * Entries in the map are sent as additional headers alongside the fixed JSON content type; an
     * empty map adds none.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/users/current")
    suspend fun updateUserProfile(
            @Body userUpdate: UserUpdate,
            @HeaderMap headers: Map<String, String>
    ) : UserInfo

    /**
     * Targets a user by explicit id rather than "current"; Retrofit URL-encodes the id into the
     * path.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/users/{userId}")
    suspend fun updatePassword(
        @Path("userId") userId: String,
        @Body updatePassword: UpdatePassword
    ) : StatusResponse

    @GET("api/users/current")
    suspend fun getUserInfo() : UserInfo

    @Multipart
    @POST("api/images/upload")
    suspend fun uploadProfileImage(
        @Part image: MultipartBody.Part
    ): UploadImageResponse

    @Headers("Content-Type: application/json")
    @POST("api/device-tokens")
    suspend fun sendDeviceTokens(
        @Body requestBody: DeviceTokensRequest
    ): DeviceTokensResponse
}
