/*
 * Caches promoted home screen content per building and locale: a list is written with REPLACE,
 * read back by building and locale in no declared order, and wiped as a whole.
 */
package com.brilatix.app.data.homecontent.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenPromotedContentDb

@Dao
abstract class HomePromotedContentDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertHomeScreenPromotedContent(promotedHomeContent: List<HomeScreenPromotedContentDb>): List<Long>

    @Transaction
    @Query("select * from home_screen_promoted_content WHERE building_uuid = :buildingUuid AND content_locale = :locale")
    abstract suspend fun getHomeScreenPromotedContent(buildingUuid: String, locale: String): List<HomeScreenPromotedContentDb>

    /**
     * Deletes the rows of every building and locale, not only the current one.
     */
    @Transaction
    @Query("delete from home_screen_promoted_content")
    abstract suspend fun clearDatabase()
}
