/*
 * Declares password reset calls: request a code by email, validate the numeric code with the
 * email, reset the password, resend the code.
 */
package com.brilatix.services

import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.forgotpassword.ForgotPasswordRequestEntity

interface ForgotPasswordRepository {
    suspend fun requestCode(requestEntity: EmailRequestEntity)
    suspend fun validateCode(code: Int, email: String)
    suspend fun resetPassword(requestEntity: ForgotPasswordRequestEntity)
    suspend fun resendCode(requestEntity: EmailRequestEntity)
}
