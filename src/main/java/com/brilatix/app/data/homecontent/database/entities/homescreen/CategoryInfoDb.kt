/*
 * Deprecated Room row for one item shown in a home screen category, which converts to and from the
 * data-layer CategoryInfo.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.CategoryInfo

/**
 * Every column other than uuid and contentEntryUuid is nullable, and each defaults to empty text
 * or false when it is not supplied.
 */
@Deprecated("Deprecated. Use HomeScreenCategoryDb and HomeScreenContentDb")
@Entity(tableName = "home_screen_content_list_items")
class CategoryInfoDb(
    @ColumnInfo(name = "uuid")
    @PrimaryKey(autoGenerate = false)
    var uuid: String,
    @ColumnInfo(name = "active")
    var active: Boolean? = false,
    @ColumnInfo(name = "content_type")
    var type: String? = "",
    @ColumnInfo(name = "title")
    var title: String? = "",
    @ColumnInfo(name = "subtitle")
    var subTitle: String? = "",
    @ColumnInfo(name = "description_title")
    var descriptionTitle: String? = "",
    @ColumnInfo(name = "image_url")
    var imageUrl: String? = "",
    @ColumnInfo(name = "start_at")
    var startAt: String? = "",
    @ColumnInfo(name = "rsvp_enabled")
    var rsvpEnabled: Boolean? = false,
    @ColumnInfo(name = "message")
    var message: String? = "",
    @ColumnInfo(name = "content_entry_uuid")
    var contentEntryUuid: String = "",
    @ColumnInfo(name = "content_locale")
    var contentLocale: String? = ""
) {

    /**
     * Copies each CategoryInfo field one to one, and the uuid falls back to an empty string when
     * it is absent. categoryInfoUuid is stored in content_entry_uuid and defaults to empty, and
     * locale is stored as content_locale. CategoryDataDb calls this without a categoryInfoUuid.
     */
    constructor(item: CategoryInfo, categoryInfoUuid: String = "", locale: String) : this(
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
        contentLocale = locale
    )

    /**
     * Returns the item fields in CategoryInfo's positional order. contentEntryUuid and
     * contentLocale are not carried over, so they are lost on the round trip.
     */
    fun toDataEntity(): CategoryInfo {
        return CategoryInfo(
            uuid,
            active,
            type,
            title,
            subTitle,
            descriptionTitle,
            imageUrl,
            startAt,
            rsvpEnabled,
            message
        )
    }
}
