/*
 * Implements VerifyRepository by forwarding each call unchanged to VerifyApiService, with no
 * caching, mapping or error handling, so any failure from the network call reaches the caller.
 */
package com.brilatix.app.data.verify.repositories

import com.brilatix.app.data.verify.services.VerifyApiService
import com.brilatix.services.VerifyRepository

import javax.inject.Inject

class VerifyRepositoryImpl @Inject constructor(private val apiService: VerifyApiService) :
    VerifyRepository {

    override suspend fun validateCode(code: Int) {
        apiService.validateCode(code = code)
    }

    override suspend fun resendCode() {
        apiService.resendCode()
    }
}
