/*
 * Declares the Retrofit call that posts a JSON session request for one app and decodes the session
 * response.
 */
package com.brilatix.app.data.webidentity.services

import com.brilatix.app.data.webidentity.entities.SessionRequest
import com.brilatix.app.data.webidentity.entities.SessionResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface WebIdentityApiService {

    @Headers("Content-Type: application/json")
    @POST("api/tenant/v1/apps/{appUuid}/sessions")
    suspend fun getSession(
        @Path("appUuid") appUuid: String?,
        @Body requestBody: SessionRequest
    ): SessionResponse
}
