/*
 * Declares two verification endpoints. One consumes a numeric code placed in the URL path and the
 * other asks the server to resend the code; neither returns a value.
 */
package com.brilatix.app.data.verify.services

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface VerifyApiService {

    @Headers("Content-Type: application/json")
    @PUT("api/user-verification/code/{code}/consume")
    suspend fun validateCode(
        @Path("code") code: Int
    )

    @Headers("Content-Type: application/json")
    @POST("api/user-verification/code/resend")
    suspend fun resendCode()
}
