/*
 * Holds a spotlight category as a Room row and maps it to and from CategoryData. Its items belong
 * to the separate SpotlightCategoryInfoDb table. Room ignores contents, so only the mapping
 * constructor fills it, or the caller after a read.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.brilatix.app.data.homecontent.entities.CategoryData

@Deprecated("Deprecated. Use HomeScreenCategoryDb and HomeScreenContentDb")
@Entity(tableName = "home_screen_content_list_spotlight_item")
class SpotlightCategoryDataDb(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "uuid") var uuid: String = "",
        @ColumnInfo(name = "name") var name: String? = "",
        @ColumnInfo(name = "building_uuid") var buildingUuid: String? = "",
        @Ignore var contents: List<SpotlightCategoryInfoDb>? = listOf(),
        @ColumnInfo(name = "content_locale") var contentLocale: String? = "",
) {

    /**
     * Room can use this constructor because the ignored field has no column. Rows built this way
     * start with an empty contents list, so toDataEntity returns no items until contents is set.
     */
    constructor(
            uuid: String,
            name: String?,
            buildingUuid: String?,
            contentLocale: String?,
    ) : this(
            uuid = uuid,
            name = name,
            buildingUuid = buildingUuid,
            contents = listOf(),
            contentLocale = contentLocale,
    )

    /**
     * Each CategoryInfo is wrapped with the given locale but with the default categoryInfoUuid, so
     * its contentEntryUuid is "" rather than this category's uuid. Null contents stays null.
     */
    constructor(
            categoryData: CategoryData,
            buildingUuid: String? = "",
            contentLocale: String,
    ) : this(
            uuid = categoryData.uuid ?: "",
            name = categoryData.name,
            buildingUuid = buildingUuid,
            contents = categoryData.contents?.map { SpotlightCategoryInfoDb(it, locale = contentLocale) },
            contentLocale = contentLocale,
    )

    fun toDataEntity() = CategoryData(
            uuid = uuid,
            name = name,
            contents = contents?.map { it.toDataEntity() },
    )
}
