/*
 * Stores one piece of home screen content as a flat Room row and converts it to and from the
 * nested HomeContent model. The secondary constructor is the write path: it copies every
 * HomeContent field, turns the content type and the navigation command's type into their type
 * strings, and spreads the navigation command and its options over six columns. It also takes the
 * category, building, list index and locale, which HomeContent does not carry. toDataEntity is the
 * read path and rebuilds the nested objects from those columns, but it leaves out those four
 * scoping values.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.homecontent.entities.HomeContent
import com.brilatix.app.data.homecontent.entities.HomeContentType
import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.brilatix.app.data.navigation.entities.NavigationOptions
import com.brilatix.app.data.navigation.entities.NavigationType

/**
 * The row key is uuid, set by the caller rather than generated, so two contents with the same uuid
 * map to the same row. Only categoryUuid and buildingUuid are var, so they are the only columns
 * that can change after the row is built.
 */
@Entity(tableName = "home_screen_content")
data class HomeScreenContentDb(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "uuid")
        val uuid: String,
        @ColumnInfo(name = "category_uuid")
        var categoryUuid: String = "",
        @ColumnInfo(name = "building_uuid")
        var buildingUuid: String = "",
        @ColumnInfo(name = "type")
        val type: String? = "",
        @ColumnInfo(name = "title")
        val title: String? = "",
        @ColumnInfo(name = "subtitle")
        val subTitle: String? = "",
        @ColumnInfo(name = "description")
        val description: String? = "",
        @ColumnInfo(name = "image_url")
        val imageUrl: String? = "",
        @ColumnInfo(name = "cta_url")
        val ctaUrl: String? = "",
        @ColumnInfo(name = "cta_label")
        val ctaLabel: String? = "",
        @ColumnInfo(name = "url")
        val url: String? = "",
        @ColumnInfo(name = "directions")
        val directions: String? = "",
        @ColumnInfo(name = "display_calendar_icon")
        val displayCalendarIcon: Boolean? = false,
        @ColumnInfo(name = "display_start_at")
        val displayStartAt: String? = "",
        @ColumnInfo(name = "start_at")
        val startAt: String? = "",
        @ColumnInfo(name = "end_at")
        val endAt: String? = "",
        @ColumnInfo(name = "index")
        val index: Long? = null,
        @ColumnInfo(name = "content_locale")
        val contentLocale: String? = "",
        @ColumnInfo(name = "navigation_command_type")
        val navigationCommandType: String? = "",
        @ColumnInfo(name = "navigation_command_value")
        val navigationCommandValue: String? = "",
        @ColumnInfo(name = "navigation_command_option_building_uuid")
        val navigationCommandOptionBuildingUuid: String? = "",
        @ColumnInfo(name = "navigation_command_option_uuid")
        val navigationCommandOptionUuid: String? = "",
        @ColumnInfo(name = "navigation_command_option_title")
        val navigationCommandOptionTitle: String? = "",
        @ColumnInfo(name = "navigation_command_option_url")
        val navigationCommandOptionUrl: String? = "") {

    // A null uuid or null content type is stored as an empty string. A missing navigation command
    // or missing options is stored as null, with no such fallback. For example, content with no
    // navigationCommand gives null in all six navigation columns, while its other fields are
    // copied as they are.
    constructor(
            homeContent: HomeContent,
            categoryUuid: String,
            buildingUuid: String,
            index: Long,
            contentLocale: String
    ) : this(
            homeContent.uuid ?: "",
            categoryUuid,
            buildingUuid,
            homeContent.type?.type ?: "",
            homeContent.title,
            homeContent.subTitle,
            homeContent.description,
            homeContent.imageUrl,
            homeContent.ctaUrl,
            homeContent.ctaLabel,
            homeContent.url,
            homeContent.directions,
            homeContent.displayCalendarIcon,
            homeContent.displayStartAt,
            homeContent.startAt,
            homeContent.endAt,
            index,
            contentLocale,
            homeContent.navigationCommand?.type?.type,
            homeContent.navigationCommand?.value,
            homeContent.navigationCommand?.options?.buildingUuid,
            homeContent.navigationCommand?.options?.uuid,
            homeContent.navigationCommand?.options?.title,
            homeContent.navigationCommand?.options?.url
    )

    // This always builds a NavigationCommand with a NavigationOptions inside, even when every
    // navigation column is null. The type strings are turned back into enum-like values through
    // forTypeName. The category, building, index and locale columns are not passed on, so
    // HomeContent cannot carry them back.
    fun toDataEntity() = HomeContent(
            uuid = uuid,
            type = HomeContentType.forTypeName(type),
            title = title,
            subTitle = subTitle,
            description = description,
            imageUrl = imageUrl,
            ctaUrl = ctaUrl,
            ctaLabel = ctaLabel,
            url = url,
            directions = directions,
            displayCalendarIcon = displayCalendarIcon,
            displayStartAt = displayStartAt,
            startAt = startAt,
            endAt = endAt,
            navigationCommand = NavigationCommand(
                    type = NavigationType.forTypeName(navigationCommandType),
                    value = navigationCommandValue,
                    options = NavigationOptions(
                            uuid = navigationCommandOptionUuid,
                            buildingUuid = navigationCommandOptionBuildingUuid,
                            url = navigationCommandOptionUrl,
                            title = navigationCommandOptionTitle
                    )
            )
    )
}
