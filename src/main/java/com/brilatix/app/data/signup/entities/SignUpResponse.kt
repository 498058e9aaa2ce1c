/*
 * Holds a sign-up reply's message, path, status code and timestamp, each optional with a null
 * default, and copies them in the same order into SignUpResponseEntity.
 */
package com.brilatix.app.data.signup.entities

import com.brilatix.entities.signup.SignUpResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SignUpResponse(
    @Json(name = "message") val message: String? = null,
    @Json(name = "path") val path: String? = null,
    @Json(name = "statusCode") val statusCode: Int? = null,
    @Json(name = "timestamp") val timestamp: String? = null
): Serializable {
    fun toDomainEntity(): SignUpResponseEntity =
        SignUpResponseEntity(message, path, statusCode, timestamp)
}
