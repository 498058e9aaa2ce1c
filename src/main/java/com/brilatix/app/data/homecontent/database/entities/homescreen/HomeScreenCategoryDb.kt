/*
 * Room row holding a home screen category's identity, building, type, index and locale without its
 * items, the replacement named by the deprecated CategoryDataDb.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.CategoryData

@Entity(tableName = "home_screen_content_categories")
class HomeScreenCategoryDb(
    @ColumnInfo(name = "uuid")
    @PrimaryKey(autoGenerate = false)
    var uuid: String = "",
    @ColumnInfo(name = "name")
    var name: String? = "",
    @ColumnInfo(name = "building_uuid")
    var buildingUuid: String? = "",
    @ColumnInfo(name = "category_type")
    var categoryType: String? = "",
    @ColumnInfo(name = "index")
    var index: Long? = null,
    @ColumnInfo(name = "content_locale")
    var contentLocale: String? = ""
) {

    /**
     * Builds the row from a fetched category plus the building, type, index and locale the caller
     * supplies, and categoryData.contents is not read.
     */
    constructor(
        categoryData: CategoryData,
        buildingUuid: String?,
        categoryType: String?,
        index: Long,
        contentLocale: String
    ) : this(
        uuid = categoryData.uuid ?: "",
        name = categoryData.name,
        buildingUuid = buildingUuid,
        categoryType = categoryType,
        index = index,
        contentLocale = contentLocale
    )

    /**
     * Only uuid and name are returned, so the resulting CategoryData lacks the items and the other
     * stored columns.
     */
    fun toDataEntity(): CategoryData {
        return CategoryData(uuid, name)
    }
}
