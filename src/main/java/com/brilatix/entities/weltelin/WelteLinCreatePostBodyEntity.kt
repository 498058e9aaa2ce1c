/*
 * Holds the category name, subject and body for a new post and copies them unchanged into
 * WelteLinCreatePostBody.
 */
package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.WelteLinCreatePostBody
import java.io.Serializable

data class WelteLinCreatePostBodyEntity(
    val categoryName: String?,
    val subject: String?,
    val body: String?
) : Serializable {

    fun toDataEntity() = WelteLinCreatePostBody(
        categoryName = categoryName,
        subject = subject,
        body = body
    )
}
