/*
 * Stores and loads home-screen categories for a building and locale, each category paired with its
 * items, which are kept in a second table. saveResource writes each category row, then writes each
 * of its items tagged with the category uuid and the given locale. readResource does the reverse:
 * it queries categories by building and locale, then queries items per category uuid with that
 * same locale. The locale passed on save must match the one used on read, or the items are not
 * found.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryInfoDb

/**
 * Room generates the abstract insert and query methods, and the two concrete methods combine them
 * into category-with-items reads and writes.
 */
@Deprecated(message = "Deprecated. Use HomeContentDao")
@Dao
abstract class HomeScreenContentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertHomeScreenContentEntry(content: CategoryDataDb): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertHomeScreenContentListItem(content: CategoryInfoDb): Long

    @Query("select * from home_screen_content_entries WHERE building_uuid = :buildingUuid AND content_locale =:locale")
    @Transaction
    abstract suspend fun getHomeScreenContentEntries(
        buildingUuid: String,
        locale: String
    ): List<CategoryDataDb>

    @Query("select * from home_screen_content_list_items WHERE content_entry_uuid = :contentEntryUuid AND content_locale =:locale")
    @Transaction
    abstract suspend fun getHomeScreenContentListItemDb(
        contentEntryUuid: String,
        locale: String
    ): List<CategoryInfoDb>

    /**
     * Runs one item query per category, so three categories cost four queries in all. An empty
     * category result throws NullPointerException instead of returning an empty list, so callers
     * must catch it.
     */
    suspend fun readResource(buildingUuid: String, contentLocale: String): List<CategoryDataDb> {
        val contentEntries = getHomeScreenContentEntries(buildingUuid, contentLocale)
        return contentEntries.map { item ->
            CategoryDataDb(
                uuid = item.uuid,
                name = item.name,
                buildingUuid = item.buildingUuid,
                contents = getHomeScreenContentListItemDb(item.uuid, contentLocale).map {
                    CategoryInfoDb(
                        uuid = it.uuid,
                        active = it.active,
                        type = it.type,
                        title = it.title,
                        subTitle = it.subTitle,
                        descriptionTitle = it.descriptionTitle,
                        imageUrl = it.imageUrl,
                        startAt = it.startAt,
                        rsvpEnabled = it.rsvpEnabled,
                        message = it.message,
                        contentLocale = it.contentLocale ?: ""
                    )
                },
            )
        }.takeIf { it.isNotEmpty() }
            ?: throw NullPointerException("Database does not contain required data")
    }

    /**
     * Returns only the row ids of the category inserts, in input order, and discards the item
     * insert ids. A null list yields an empty result.
     */
    suspend fun saveResource(categories: List<CategoryDataDb>?, contentLocale: String): List<Long> {
        val ids = mutableListOf<Long>()
        categories?.forEach { homeScreenContent ->
            ids.add(insertHomeScreenContentEntry(homeScreenContent))
            homeScreenContent.contents?.forEach { listItem ->
                insertHomeScreenContentListItem(CategoryInfoDb(listItem.toDataEntity(), homeScreenContent.uuid, contentLocale))
            }
        }
        return ids
    }
}
