package com.brilatix.app.data.homecontent.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brilatix.entities.homecontent.CategoryInfoEntity
import java.io.Serializable

/** One item of a home-screen category; every field may be absent. */
@JsonClass(generateAdapter = true)
data class HomeContent(
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "type") val type: HomeContentType? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subTitle: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "cta_url") val ctaUrl: String? = null,
    @Json(name = "cta_label") val ctaLabel: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "directions") val directions: String? = null,
    @Json(name = "display_calendar_icon") val displayCalendarIcon: Boolean? = null,
    @Json(name = "display_start_at") val displayStartAt: String? = null,
    @Json(name = "start_at") val startAt: String? = null,
    @Json(name = "end_at") val endAt: String? = null,
    @Json(name = "navigation_command") val navigationCommand: NavigationCommand? = null
) : Serializable {

    /** The item as the home screen shows it; what a home item does not carry stays null. */
    fun toDomainEntity(): CategoryInfoEntity = CategoryInfoEntity(
        uuid = uuid,
        active = null,
        type = type?.type,
        title = title,
        subTitle = subTitle,
        imageUrl = imageUrl,
        rsvpEnabled = null,
        label = null,
        amenity = null,
        registrationEnabled = null,
        contentType = type?.toDomainEntity(),
        description = description,
        price = null,
        pricePrefix = null,
        permissionEntity = null,
        startAt = startAt,
        switchComponent = null,
        displayCalendarIcon = displayCalendarIcon,
        displayStartAt = displayStartAt,
        endAt = endAt,
        navigationCommand = navigationCommand?.toDomainEntity()
    )
}
