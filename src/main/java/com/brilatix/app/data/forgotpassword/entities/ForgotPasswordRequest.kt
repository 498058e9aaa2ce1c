package com.brilatix.app.data.forgotpassword.entities

import com.brilatix.entities.forgotpassword.ForgotPasswordRequestEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Field order and JSON names must match the generated adapter's options and write order.
 */
@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
    @Json(name = "code") var code: Int,
    @Json(name = "email") var email: String,
    @Json(name = "new_password") var newPassword: String) : Serializable {

    /**
     * Maps fields one to one with no checks; an empty password passes through unchanged.
     */
    fun toDomainEntity(): ForgotPasswordRequestEntity {
        return ForgotPasswordRequestEntity(
            code = code,
            email = email,
            newPassword = newPassword
        )
    }
}
