/*
 * Holds an email address and copies it, unchanged, into the data layer's EmailRequest.
 */
package com.brilatix.entities.forgotpassword

import com.brilatix.app.data.forgotpassword.entities.EmailRequest

import java.io.Serializable

data class EmailRequestEntity(
    val email: String
) : Serializable {

    fun toDataEntity() : EmailRequest = EmailRequest(
        email = email
    )
}
