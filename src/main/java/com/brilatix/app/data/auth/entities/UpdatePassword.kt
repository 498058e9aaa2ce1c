/*
 * Carries the current password and a new one as JSON keys password and new_password.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePassword(
    @field:Json(name = "password") var password: String,
    @field:Json(name = "new_password") var newPassword: String
)
