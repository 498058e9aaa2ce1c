/*
 * Carries a reset code, email and new password, copied field for field into the data layer's
 * ForgotPasswordRequest by toDataEntity.
 */
package com.brilatix.entities.forgotpassword

import com.brilatix.app.data.forgotpassword.entities.ForgotPasswordRequest

import java.io.Serializable

data class ForgotPasswordRequestEntity(
    val code: Int,
    val email: String,
    val newPassword: String
) : Serializable {

    fun toDataEntity() : ForgotPasswordRequest = ForgotPasswordRequest(
        code = code,
        email = email,
        newPassword = newPassword
    )
}
