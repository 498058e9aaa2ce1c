/*
 * Holds the reset code and email to validate. Unlike the other request classes, it has no domain
 * mapping.
 */
package com.brilatix.app.data.forgotpassword.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ValidateCodeRequest(
    @Json(name = "code") var code: Int,
    @Json(name = "email") var email: String) : Serializable {

}
