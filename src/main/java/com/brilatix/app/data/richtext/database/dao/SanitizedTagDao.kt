/*
 * Room access to the sanitized_tag table: it looks up every tag row for one building_uuid and
 * inserts tags in bulk.
 */
package com.brilatix.app.data.richtext.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.brilatix.app.data.richtext.database.entities.SanitizedTagDb

@Dao
abstract class SanitizedTagDao {

    @Transaction
    @Query("select * from sanitized_tag WHERE building_uuid = :building_uuid")
    abstract fun getTagsForBuilding(building_uuid: String): List<SanitizedTagDb>

    /**
     * REPLACE overwrites any row that has the same uuid, and the returned list holds one row id
     * per inserted tag.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSanitizedTag(tags: List<SanitizedTagDb>): List<Long>
}
