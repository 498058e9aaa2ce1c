/*
 * Room database that stores amenity categories and their amenities, reached through one DAO and
 * built lazily as a single shared instance. getInstance uses double-checked locking: it reads the
 * volatile field first, then checks again inside synchronized, so threads racing on the first call
 * still get one instance. A version change drops the stored tables instead of migrating them.
 */
package com.brilatix.app.data.amenities.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.TypeConverters

import com.brilatix.app.data.amenities.database.dao.AmenityDao
import com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb
import com.brilatix.app.data.amenities.database.entities.AmenityDb
import com.brilatix.core.data.database.BaseConverters
import com.brilatix.core.data.database.BaseRoomDatabase

@TypeConverters(BaseConverters::class)
@Database(entities = [AmenityCategoryDb::class, AmenityDb::class], exportSchema = false, version = 1693492383)
abstract class AmenitiesDatabase : BaseRoomDatabase(){

    abstract fun amenityDao(): AmenityDao

    companion object {
        @Volatile
        private var instance: AmenitiesDatabase? = null
        fun getInstance(context: Context): AmenitiesDatabase {
            return instance ?: synchronized(this) {
                // The application context is used so the long-lived instance does not keep a
                // short-lived Activity alive.
                instance ?: Room.databaseBuilder(context.applicationContext,
                    AmenitiesDatabase::class.java, "AmenitiesDatabase")
                    .fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
}
