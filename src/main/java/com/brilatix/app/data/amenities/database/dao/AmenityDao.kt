/*
 * Room DAO that reads and replaces amenity categories together with their amenities. readResource
 * loads every category and then fills each one's amenities with a separate query on its row id.
 * saveResource first deletes any stored category with the same uuid and that category's amenities.
 * It then inserts the category and inserts its amenities under the new row id, returning one id
 * per category in input order.
 */
package com.brilatix.app.data.amenities.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb
import com.brilatix.app.data.amenities.database.entities.AmenityDb

@Dao
abstract class AmenityDao {
    @Transaction
    @Query("select * from amenity WHERE category_id = :category_id")
    abstract suspend fun getAmenitiesByCategory(category_id: Long): List<AmenityDb>

    @Transaction
    @Query("select * from amenityCategories")
    abstract suspend fun getAmenityCategories(): List<AmenityCategoryDb>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAmenity(amenity: AmenityDb): Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAmenityCategory(amenityCategory: AmenityCategoryDb): Long

    /**
     * Amenities must be deleted before their category, because the subquery finds them through the
     * category row's uuid. IS, unlike =, also matches rows whose uuid is NULL when a null uuid is
     * passed.
     */
    @Query("delete from amenity where category_id in (select id from amenityCategories where uuid is :uuid)")
    abstract suspend fun deleteAmenitiesOfCategory(uuid: String?)

    @Query("delete from amenityCategories where uuid is :uuid")
    abstract suspend fun deleteAmenityCategory(uuid: String?)

    suspend fun readResource(): List<AmenityCategoryDb> {
        val amenityCategories = getAmenityCategories().map {
            // apply changes the loaded category objects in place, so the returned list holds the
            // same instances with amenities attached.
            it.apply {
                amenities = getAmenitiesByCategory(it.id)
            }
        }
        if (amenityCategories.isNotEmpty()) {
            return amenityCategories
        } else {
            // An empty categories table is treated as a failure rather than returned as an empty
            // list, so callers have to catch this exception.
            throw NullPointerException("Database does not contain required data")
        }
    }

    suspend fun saveResource(categories: List<AmenityCategoryDb>): List<Long> {
        val categoriesIds = mutableListOf<Long>()

        for (amenityCategory in categories) {
            // A category saved before is cleared with its amenities, so it is stored once.
            deleteAmenitiesOfCategory(amenityCategory.uuid)
            deleteAmenityCategory(amenityCategory.uuid)

            // The returned row id becomes the category_id of every amenity inserted below, linking
            // them to this category.
            val categoryId = insertAmenityCategory(amenityCategory)
            categoriesIds.add(categoryId)

            // A null amenities list inserts no amenities; the category row is still saved and its
            // id returned.
            amenityCategory.amenities?.forEach { amenity ->
                insertAmenity(AmenityDb(amenity.toDataEntity(), categoryId))
            }
        }
        return categoriesIds
    }
}
