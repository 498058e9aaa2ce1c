/*
 * Holds one non-null email, mapped to the JSON key "email".
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmail(
        @Json(name = "email")
        var email: String
)
