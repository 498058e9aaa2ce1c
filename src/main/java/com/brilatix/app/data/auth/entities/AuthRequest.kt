/*
 * Login request body whose email and password are both required and non-null, serialized under the
 * same JSON names.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthRequest(

    @Json(name = "email")
    val email: String,

    @Json(name = "password")
    val password: String,
)
