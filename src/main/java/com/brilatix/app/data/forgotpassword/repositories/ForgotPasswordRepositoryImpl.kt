/*
 * Implements the forgot-password repository by handing each call to the API service. It converts
 * domain request entities into request bodies with toDataEntity, and builds a ValidateCodeRequest
 * from the raw code and email. Each method suspends until the service call returns. There is no
 * catching, so the service's result or exception reaches the caller unchanged.
 */
package com.brilatix.app.data.forgotpassword.repositories

import com.brilatix.app.data.forgotpassword.entities.ValidateCodeRequest
import com.brilatix.app.data.forgotpassword.services.ForgotPasswordApiService
import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.forgotpassword.ForgotPasswordRequestEntity
import com.brilatix.services.ForgotPasswordRepository

import javax.inject.Inject

class ForgotPasswordRepositoryImpl @Inject constructor(private val apiService: ForgotPasswordApiService): ForgotPasswordRepository {
    override suspend fun requestCode(requestEntity: EmailRequestEntity) =
        apiService.requestCode(requestEntity.toDataEntity())

    override suspend fun resendCode(requestEntity: EmailRequestEntity) =
        apiService.resendCode(requestEntity.toDataEntity())

    override suspend fun validateCode(code: Int, email: String) =
        apiService.validateCode(ValidateCodeRequest(code, email))

    override suspend fun resetPassword(requestEntity: ForgotPasswordRequestEntity) =
        apiService.resetPassword(requestEntity.toDataEntity())
}
