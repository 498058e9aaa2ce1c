/*
 * Carries a uuid and optional userUuid and copies both unchanged into WelteLinAcceptancesBody.
 */
package com.brilatix.entities.weltelin

import com.brilatix.app.data.weltelin.entities.WelteLinAcceptancesBody
import java.io.Serializable

data class WelteLinAcceptancesBodyEntity(
    val uuid: String?,
    val userUuid: String? = null
) : Serializable {

    fun toDataEntity() =
        WelteLinAcceptancesBody(
            uuid = uuid,
            userUuid = userUuid
        )
}
