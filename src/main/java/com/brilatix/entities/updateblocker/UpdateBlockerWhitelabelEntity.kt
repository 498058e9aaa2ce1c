/*
 * Carries five nullable whitelabel fields as a Serializable value and maps them into
 * UpdateBlockerWhitelabel.
 */
package com.brilatix.entities.updateblocker

import com.brilatix.app.data.updateblocker.entities.UpdateBlockerWhitelabel
import java.io.Serializable

data class UpdateBlockerWhitelabelEntity(
    val uuid: String?,
    val iosUrl: String?,
    val androidUrl: String?,
    val iconUrl: String?,
    val brandIdentifier: String?
) : Serializable {
    /**
     * Passes every field through unchanged, so nulls reach the data-layer object as they are.
     */
    fun toDataEntity() = UpdateBlockerWhitelabel(
        uuid = uuid,
        iosUrl = iosUrl,
        androidUrl = androidUrl,
        iconUrl = iconUrl,
        brandIdentifier = brandIdentifier
    )
}
