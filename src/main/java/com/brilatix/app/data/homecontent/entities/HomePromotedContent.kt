package com.brilatix.app.data.homecontent.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomePromotedContent(
    @Json(name = "uuid")
    val uuid: String?,
    @Json(name = "type")
    val type: HomeContentType? = null,
    @Json(name = "active")
    val active: Boolean? = false,
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "subtitle")
    val subTitle: String? = "",
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "image_url")
    val imageUrl: String? = "",
    @Json(name = "price")
    val price: String? = "",
    @Json(name = "rsvp_enabled")
    val rsvpEnabled: Boolean? = false,
    @Json(name = "start_at")
    val startAt: String? = "",
    @Json(name = "end_at")
    val endAt: String? = "",
    @Json(name = "display_calendar_icon")
    val displayCalendarIcon: Boolean? = null,
    @Json(name = "display_start_at")
    val displayStartAt: String? = "",
    @Json(name = "navigation_command")
    val navigationCommand: NavigationCommand? = null
) : Serializable {

    /**
     * The JSON price value goes to priceDescription. The domain price field, and the other fields
     * this model has no source for, are set to null. A null type leaves both type and contentType
     * null, and the navigation command is converted only when it is present.
     */
    fun toDomainEntity(): CategoryInfoEntity = CategoryInfoEntity(
        uuid = this.uuid,
        active = this.active,
        type = this.type?.type,
        label = null,
        title = this.title,
        subTitle = this.subTitle,
        amenity = null,
        imageUrl = this.imageUrl,
        rsvpEnabled = this.rsvpEnabled,
        registrationEnabled = null,
        contentType = this.type?.toDomainEntity(),
        description = this.description,
        price = null,
        pricePrefix = null,
        permissionEntity = null,
        switchComponent = null,
        displayCalendarIcon = displayCalendarIcon,
        displayStartAt = this.displayStartAt,
        startAt = this.startAt,
        endAt = this.endAt,
        priceDescription = this.price,
        navigationCommand = this.navigationCommand?.toDomainEntity()
    )
}
