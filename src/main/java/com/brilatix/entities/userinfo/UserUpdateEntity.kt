/*
 * Holds optional profile changes for a user and copies them field by field into the data-layer
 * UserUpdate. Every field defaults to null, so a caller can set only the fields it wants to
 * change.
 */
package com.brilatix.entities.userinfo

import com.brilatix.app.data.userinfo.entities.UserUpdate
import java.io.Serializable

data class UserUpdateEntity(
    val avatarUrl: String? = null,
    var termsAccepted: Boolean? = null,
    var emailAccepted: Boolean? = null,
    var defaultBuildingUuid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val buildingsUuid: List<String>? = null,
    val setUserCompany: Boolean? = null
) : Serializable {

    /**
     * Nulls pass through as they are, and no field is checked or converted on the way.
     */
    fun toDataEntity(): UserUpdate =
        UserUpdate(
            avatarUrl = avatarUrl,
            termsAccepted = termsAccepted,
            emailAccepted = emailAccepted,
            defaultBuildingUuid = defaultBuildingUuid,
            firstName = firstName,
            lastName = lastName,
            buildingsUuid = buildingsUuid,
            setUserCompany = setUserCompany
        )
}
