/*
 * Holds an email's recipient, body and subject and copies them unchanged into WelteLinEmailBody,
 * with no validation here.
 */
package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.WelteLinEmailBody
import java.io.Serializable

data class WelteLinEmailBodyEntity(
    val to: String?,
    val body: String?,
    val subject: String?
) : Serializable {

    fun toDataEntity() = WelteLinEmailBody(
        to = to,
        body = body,
        subject = subject
    )
}
