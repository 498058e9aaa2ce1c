/*
 * Wraps one nullable reply body and copies it unchanged into WelteLinCreatePostReplyBody.
 */
package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.WelteLinCreatePostReplyBody
import java.io.Serializable

data class WelteLinCreatePostReplyBodyEntity(
    val body: String?
) : Serializable {

    fun toDataEntity() = WelteLinCreatePostReplyBody(
        body = body
    )
}
