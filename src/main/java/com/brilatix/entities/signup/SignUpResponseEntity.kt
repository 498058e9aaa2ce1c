/*
 * Holds a sign-up reply whose four fields may each be null and copies them, in order, into a
 * data-layer SignUpResponse.
 */
package com.brilatix.entities.signup

import com.brilatix.app.data.signup.entities.SignUpResponse
import java.io.Serializable

data class SignUpResponseEntity(
        val message: String?,
        val path: String?,
        val statusCode: Int?,
        val timestamp: String?
) : Serializable {

    fun toDataEntity(): SignUpResponse {
        return SignUpResponse(message, path, statusCode, timestamp)
    }

}
