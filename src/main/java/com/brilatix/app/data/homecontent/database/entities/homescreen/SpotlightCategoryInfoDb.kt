/*
 * Holds one spotlight item as a Room row keyed by uuid and maps it to and from CategoryInfo. The
 * mapping constructor adds the two columns the model lacks, contentEntryUuid and contentLocale.
 * toDataEntity drops them again, so they exist only at the database level.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.homecontent.entities.CategoryInfo

/**
 * Unlike the other text columns, contentEntryUuid is non-null and defaults to "", so every row has
 * a value there even when no entry uuid was given.
 */
@Deprecated("Deprecated. Use HomeScreenCategoryDb and HomeScreenContentDb")
@Entity(tableName = "home_screen_spotlight_content_list_item")
class SpotlightCategoryInfoDb(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "uuid") var uuid: String,
        @ColumnInfo(name = "active") var active: Boolean? = false,
        @ColumnInfo(name = "content_type") var type: String? = "",
        @ColumnInfo(name = "title") var title: String? = "",
        @ColumnInfo(name = "subtitle") var subTitle: String? = "",
        @ColumnInfo(name = "description_title") var descriptionTitle: String? = "",
        @ColumnInfo(name = "image_url") var imageUrl: String? = "",
        @ColumnInfo(name = "start_at") var startAt: String? = "",
        @ColumnInfo(name = "rsvp_enabled") var rsvpEnabled: Boolean? = false,
        @ColumnInfo(name = "message") var message: String? = "",
        @ColumnInfo(name = "content_entry_uuid") var contentEntryUuid: String = "",
        @ColumnInfo(name = "content_locale") var contentLocale: String? = "",
) {

    /**
     * A null item uuid becomes "" as the key, so all items without a uuid share one primary key
     * value. categoryInfoUuid defaults to "", which is the value SpotlightCategoryDataDb ends up
     * with, since it passes only the locale.
     */
    constructor(
            item: CategoryInfo,
            categoryInfoUuid : String = "",
            locale: String,
    ) : this(
            uuid = item.uuid ?: "",
            active = item.active,
            type = item.type,
            title = item.title,
            subTitle = item.subTitle,
            descriptionTitle = item.descriptionTitle,
            imageUrl = item.imageUrl,
            startAt = item.startAt,
            rsvpEnabled = item.rsvpEnabled,
            message = item.message,
            contentEntryUuid = categoryInfoUuid,
            contentLocale = locale,
    )

    /**
     * Each field maps back one to one with no conversion, so null values and "" come back
     * unchanged.
     */
    fun toDataEntity() = CategoryInfo(
            uuid = uuid,
            active = active,
            type = type,
            title = title,
            subTitle = subTitle,
            descriptionTitle = descriptionTitle,
            imageUrl = imageUrl,
            startAt = startAt,
            rsvpEnabled = rsvpEnabled,
            message = message,
    )
}
