/*
 * Room access to the theme table, with saveResource and readResource as plain wrappers over insert
 * and lookup by building UUID.
 */
package com.brilatix.app.data.theme.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.theme.database.entities.ThemeDb

@Dao
abstract class ThemeDao {

    /**
     * REPLACE overwrites any row with the same primary key instead of failing. The returned Long
     * is the inserted row id.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTheme(theme: ThemeDb): Long

    @Query("delete from theme")
    abstract suspend fun clearThemeDatabase()

    /**
     * At most one row is returned, and null is returned when the building has no stored theme.
     */
    @Transaction
    @Query("select * from theme WHERE building_uuid = :buildingUuid LIMIT 1")
    abstract suspend fun getTheme(buildingUuid: String): ThemeDb?

    suspend fun saveResource(theme: ThemeDb): Long = insertTheme(theme)

    suspend fun readResource(buildingUuid: String): ThemeDb? = getTheme(buildingUuid)
}
