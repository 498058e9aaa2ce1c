/*
 * Validates a numeric code, or asks for the code to be sent again.
 */
package com.brilatix.services

interface VerifyRepository {

    suspend fun validateCode(code: Int)

    suspend fun resendCode()
}
