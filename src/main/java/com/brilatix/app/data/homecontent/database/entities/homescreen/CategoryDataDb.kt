/*
 * Deprecated Room row for a home screen category with its building and locale, whose item list is
 * held only in memory because contents is marked @Ignore.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.CategoryData

@Deprecated("Deprecated. Use HomeScreenCategoryDb and HomeScreenContentDb")
@Entity(tableName = "home_screen_content_entries")
class CategoryDataDb(
    @ColumnInfo(name = "uuid")
    @PrimaryKey(autoGenerate = false)
    var uuid: String = "",
    @ColumnInfo(name = "name")
    var name: String? = "",
    @ColumnInfo(name = "building_uuid")
    var buildingUuid: String? = "",
    @Ignore
    var contents: List<CategoryInfoDb>? = emptyList(),
    @ColumnInfo(name = "content_locale")
    var contentLocale: String? = ""
) {

    /**
     * Takes only the persisted columns and leaves contents as an empty list.
     */
    constructor(uuid: String, name: String?, buildingUuid: String?, contentLocale: String?) : this(
        uuid,
        name,
        buildingUuid,
        emptyList(),
        contentLocale
    )

    /**
     * Converts a fetched category and stamps every item with the same locale. A null uuid becomes
     * an empty string because the key is non-null, and null contents stay null.
     */
    constructor(categoryData: CategoryData, buildingUuid: String?, contentLocale: String) : this(
        uuid = categoryData.uuid ?: "",
        name = categoryData.name,
        buildingUuid = buildingUuid,
        contents = categoryData.contents?.map { CategoryInfoDb(it, locale = contentLocale) },
        contentLocale = contentLocale
    )

    fun toDataEntity(): CategoryData {
        return CategoryData(uuid, name, contents?.map { it.toDataEntity() })
    }
}
