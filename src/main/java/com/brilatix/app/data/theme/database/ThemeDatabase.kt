/*
 * Room database that stores the me, company, building and theme tables and is shared as one
 * process-wide instance through getInstance. The first call builds the database. Later calls
 * return the cached instance without locking.
 */
package com.brilatix.app.data.theme.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import com.brilatix.app.data.shared.database.entities.BuildingDb
import com.brilatix.app.data.shared.database.entities.CompanyDb
import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.theme.database.entities.MeInfoDb
import com.brilatix.app.data.theme.database.entities.ThemeDb
import com.brilatix.core.data.database.BaseRoomDatabase

/**
 * The schema is not exported, and no migrations are registered. Because of the destructive
 * fallback, any change to version drops all four tables and recreates them empty.
 */
@Database(
    version = 1693492383,
    entities = [
        MeInfoDb::class,
        CompanyDb::class,
        BuildingDb::class,
        ThemeDb::class
    ],
    exportSchema = false
)
abstract class ThemeDatabase : BaseRoomDatabase() {

    abstract fun themeDao(): ThemeDao

    companion object {
        @Volatile private var INSTANCE: ThemeDatabase? = null

        fun getInstance(context: Context): ThemeDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both missed the
                // volatile read from each building a database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context): ThemeDatabase {
            // Using applicationContext keeps the singleton from holding a shorter-lived context.
            // The database file is named "ThemeDatabase".
            return Room
                .databaseBuilder(context.applicationContext, ThemeDatabase::class.java, "ThemeDatabase")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
