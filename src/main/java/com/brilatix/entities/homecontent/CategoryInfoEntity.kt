package com.brilatix.entities.homecontent

import com.brilatix.entities.amenities.AmenityEntity
import com.brilatix.mobileaccess.entities.mobileaccess.RolePermissionEntity
import com.brilatix.entities.navigation.NavigationCommandEntity
import java.io.Serializable

/**
 * One content item of a category (article, event, offer or promoted content). type is the raw
 * type name of a category item; contentType is the typed form that promoted content carries.
 */
data class CategoryInfoEntity(
    val uuid: String?,
    val active: Boolean?,
    val type: String?,
    val title: String?,
    val subTitle: String?,
    val descriptionTitle: String? = null,
    val imageUrl: String?,
    val rsvpEnabled: Boolean?,
    val message: String? = null,
    val label: String?,
    val amenity: AmenityEntity?,
    val registrationEnabled: Boolean?,
    val contentType: HomeContentTypeEntity?,
    val description: String?,
    val price: String?,
    val pricePrefix: String?,
    val permissionEntity: RolePermissionEntity?,
    val startAt: String?,
    val switchComponent: String?,
    val displayCalendarIcon: Boolean?,
    val displayStartAt: String?,
    val endAt: String? = null,
    val priceDescription: String? = null,
    val navigationCommand: NavigationCommandEntity? = null
) : Serializable {

    /** An item known only by its uuid and type name, as deep links and content links open it. */
    constructor(uuid: String?, type: String?) : this(
        uuid, null, type, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null
    )
}
