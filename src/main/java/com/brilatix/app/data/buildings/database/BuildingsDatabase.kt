/*
 * Defines a Room database with three building-related tables. It is reached through one lazily
 * built, process-wide instance that hands out the BuildingDao.
 */
package com.brilatix.app.data.buildings.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room

import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.database.entities.BuildingDb
import com.brilatix.app.data.buildings.database.entities.SecondaryContentDb
import com.brilatix.app.data.buildings.database.entities.ShuttleJsonDb
import com.brilatix.core.data.database.BaseRoomDatabase

/**
 * No migrations are registered and the builder uses fallbackToDestructiveMigration, so any change
 * to this version number drops and recreates all three tables, losing cached rows.
 */
@Database(
    version = 1693492383,
    entities = [
        BuildingDb::class,
        ShuttleJsonDb::class,
        SecondaryContentDb::class
    ],
    exportSchema = false
)
abstract class BuildingsDatabase : BaseRoomDatabase() {
    companion object {
        @Volatile
        private var instance: BuildingsDatabase? = null

        // This instance can be used as a singleton
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both passed the
            // unlocked check from building two databases. The applicationContext keeps any
            // Activity from being retained.
            instance ?: Room.databaseBuilder(
                context.applicationContext,
                BuildingsDatabase::class.java,
                "BuildingsDatabase"
            )
                .fallbackToDestructiveMigration()
                .build().also { instance = it }
        }
    }

    abstract fun buildingsDao(): BuildingDao
}
