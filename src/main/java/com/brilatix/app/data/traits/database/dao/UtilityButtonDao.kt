/*
 * Room DAO over the trait table that reads rows for one building and locale, upserts rows one at a
 * time and clears the table. saveResource and readResource wrap the generated queries, and
 * readResource turns an empty result into an exception.
 */
package com.brilatix.app.data.traits.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.brilatix.app.data.traits.database.entities.TraitDb

@Dao
abstract class UtilityButtonDao {

    @Query("SELECT * FROM trait WHERE building_uuid = :buildingUuid AND content_locale = :locale")
    @Transaction
    abstract suspend fun getUtilityButtons(buildingUuid: String, locale: String): List<TraitDb>

    /**
     * uuid is the only primary key, so a trait whose uuid already exists replaces the old row,
     * even if it belongs to another building or locale.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    abstract suspend fun insertUtilityButton(trait: TraitDb): Long

    @Query("DELETE FROM trait")
    @Transaction
    abstract suspend fun clearUtilityButtonsDatabase()

    /**
     * Each insert runs on its own rather than in one shared transaction, and the result holds one
     * row id per input in input order, so an empty input gives an empty list.
     */
    suspend fun saveResource(traits: List<TraitDb>): List<Long> {
        val result = mutableListOf<Long>()
        traits.forEach { trait ->
            result.add(insertUtilityButton(trait))
        }
        return result
    }

    suspend fun readResource(buildingUuid: String, locale: String): List<TraitDb> {
        val utilityButtons = getUtilityButtons(buildingUuid, locale)
        // Callers must treat this NullPointerException as meaning no rows exist for that building
        // and locale.
        return if (utilityButtons.isEmpty()) {
            throw NullPointerException("Database does not contain required data")
        } else {
            utilityButtons
        }
    }

}
