/*
 * Caches home screen categories and their content rows per building and locale in Room. Both
 * tables are read back sorted by their index column. The index lookups let callers find where a
 * category or item sits, or what the highest index so far is. clearDatabase empties both tables.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenCategoryDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenContentDb

@Dao
abstract class HomeContentDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertHomeScreenContentCategories(homeScreenCategories: List<HomeScreenCategoryDb>): List<Long>

    /**
     * This is not a suspend function, so it blocks the calling thread. Rows must match one of the
     * categoryTypes; with limit 3 and stored indices 0, 2, 5 and 9, only 0, 2 and 5 come back.
     */
    @Transaction
    @Query("select * from home_screen_content_categories WHERE building_uuid = :buildingUuid  AND content_locale = :locale AND category_type IN(:categoryTypes) ORDER BY `index` ASC LIMIT :limit")
    abstract fun getHomeScreenContentCategories(
        buildingUuid: String,
        categoryTypes: List<String>,
        limit: Int,
        locale: String
    ): List<HomeScreenCategoryDb>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertHomeScreenContent(homeContent: List<HomeScreenContentDb>): List<Long>

    /**
     * Content belongs to a category through category_uuid and is returned lowest index first.
     */
    @Transaction
    @Query("select * from home_screen_content WHERE building_uuid = :buildingUuid AND category_uuid = :categoryUuid AND content_locale = :locale ORDER BY `index` ASC")
    abstract suspend fun getHomeScreenContent(buildingUuid: String, categoryUuid: String, locale: String): List<HomeScreenContentDb>

    /**
     * Looks only at category_uuid, not at building or locale; for indices 0, 1 and 4 it yields 4,
     * and it yields null when the category has no content.
     */
    @Transaction
    @Query("select `index` from home_screen_content WHERE category_uuid = :categoryUuid ORDER BY `index` DESC LIMIT 1")
    abstract suspend fun getIndexOfLastContent(categoryUuid: String): Long?

    @Transaction
    @Query("select `index` from home_screen_content_categories WHERE building_uuid = :buildingUuid ORDER BY `index` DESC LIMIT 1")
    abstract suspend fun getIndexOfLastCategory(buildingUuid: String): Long?

    @Transaction
    @Query("select `index` from home_screen_content_categories WHERE uuid = :categoryUuid LIMIT 1")
    abstract suspend fun getIndexOfCategory(categoryUuid: String): Long?

    @Transaction
    @Query("select `index` from home_screen_content WHERE uuid = :uuid LIMIT 1")
    abstract suspend fun getIndexOfContent(uuid: String): Long?

    @Transaction
    @Query("delete from home_screen_content_categories")
    abstract suspend fun clearCategories()

    @Transaction
    @Query("delete from home_screen_content")
    abstract suspend fun clearContents()

    /**
     * Runs two separate deletes with no shared transaction here; categories go first, and rows for
     * every building and locale are cleared.
     */
    suspend fun clearDatabase() {
        clearCategories()
        clearContents()
    }
}
