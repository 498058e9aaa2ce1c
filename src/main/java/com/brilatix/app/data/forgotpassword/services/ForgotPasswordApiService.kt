/*
 * Declares the Retrofit endpoints for the reset-password code flow: send or resend a code by
 * email, validate the code, then consume it through the reset call. Every call sends a JSON body
 * and declares no return value. Success shows only as the suspend call finishing, while a
 * non-success HTTP status surfaces as an exception.
 */
package com.brilatix.app.data.forgotpassword.services

import com.brilatix.app.data.forgotpassword.entities.EmailRequest
import com.brilatix.app.data.forgotpassword.entities.ForgotPasswordRequest
import com.brilatix.app.data.forgotpassword.entities.ValidateCodeRequest

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface ForgotPasswordApiService {
    @Headers("Content-Type: application/json")
    @PUT("api/user-verification/code/reset-password/validate")
    suspend fun validateCode(@Body request: ValidateCodeRequest)

    @Headers("Content-Type: application/json")
    @PUT("api/user-verification/code/reset-password/consume")
    suspend fun resetPassword(@Body request: ForgotPasswordRequest)

    @Headers("Content-Type: application/json")
    @POST("api/user-verification/code/reset-password/send")
    suspend fun requestCode(@Body email: EmailRequest)

    @Headers("Content-Type: application/json")
    @POST("api/user-verification/code/reset-password/resend")
    suspend fun resendCode(@Body email: EmailRequest)
}
