/*
 * Stores a promoted home-screen item as one Room row keyed by uuid and converts between that row
 * and the HomePromotedContent model. The mapping constructor builds a row from the model plus the
 * building and locale passed in alongside it. toDataEntity goes the other way and leaves those two
 * columns behind.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.homecontent.entities.HomeContentType
import com.brilatix.app.data.homecontent.entities.HomePromotedContent

/**
 * The primary key is the uuid supplied by the caller, not a generated id, so two rows with the
 * same uuid share one key.
 */
@Entity(tableName = "home_screen_promoted_content")
data class HomeScreenPromotedContentDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "uuid") val uuid: String,
    @ColumnInfo(name = "type") val type: String? = null,
    @ColumnInfo(name = "active") val active: Boolean? = false,
    @ColumnInfo(name = "title") val title: String? = "",
    @ColumnInfo(name = "subtitle") val subTitle: String? = "",
    @ColumnInfo(name = "description") val description: String? = "",
    @ColumnInfo(name = "image_url") val imageUrl: String? = "",
    @ColumnInfo(name = "price") val price: String? = "",
    @ColumnInfo(name = "rsvp_enabled") val rsvpEnabled: Boolean? = false,
    @ColumnInfo(name = "start_at") val startAt: String? = "",
    @ColumnInfo(name = "end_at") val endAt: String? = "",
    @ColumnInfo(name = "display_calendar_icon") val displayCalendarIcon: Boolean? = null,
    @ColumnInfo(name = "building_uuid") var buildingUuid: String? = null,
    @ColumnInfo(name = "content_locale") var contentLocale: String? = "",
) {

    /**
     * A null model uuid is stored as "", and a null type is stored as "" rather than null, so the
     * type column holds either the enum's type name or the empty string.
     */
    constructor(
        homePromotedContent: HomePromotedContent,
        buildingUuid: String,
        contentLocale: String
    ) : this(
        uuid = homePromotedContent.uuid ?: "",
        type = homePromotedContent.type?.type ?: "",
        active = homePromotedContent.active,
        title = homePromotedContent.title,
        subTitle = homePromotedContent.subTitle,
        description = homePromotedContent.description,
        imageUrl = homePromotedContent.imageUrl,
        price = homePromotedContent.price,
        rsvpEnabled = homePromotedContent.rsvpEnabled,
        startAt = homePromotedContent.startAt,
        endAt = homePromotedContent.endAt,
        displayCalendarIcon = homePromotedContent.displayCalendarIcon,
        buildingUuid = buildingUuid,
        contentLocale = contentLocale,
    )

    /**
     * buildingUuid and contentLocale are not part of the returned model, so a row read back cannot
     * tell the caller which building or locale it came from.
     */
    fun toDataEntity(): HomePromotedContent {
        // The arguments are positional, so their order must follow the HomePromotedContent
        // constructor; many of them are String?, so swapping two of them would still compile.
        return HomePromotedContent(
            uuid,
            HomeContentType.forTypeName(type),
            active,
            title,
            subTitle,
            description,
            imageUrl,
            price,
            rsvpEnabled,
            startAt,
            endAt,
            displayCalendarIcon
        )
    }
}
