/*
 * Room database for the trait table that hands out one process-wide instance through
 * double-checked locking. Callers get it from getInstance and reach rows through traitsDao, and
 * the schema is not exported.
 */
package com.brilatix.app.data.traits.database

import android.content.Context

import androidx.room.Database
import androidx.room.TypeConverters

import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.traits.database.entities.TraitDb
import com.brilatix.core.data.database.BaseConverters
import com.brilatix.core.data.database.BaseRoomDatabase

@Database(entities = [TraitDb::class], version = 1693492383, exportSchema = false)
@TypeConverters(BaseConverters::class)
abstract class UtilityButtonsDatabase : BaseRoomDatabase() {

    abstract fun traitsDao(): UtilityButtonDao

    companion object {
        /**
         * Volatile makes an instance published by one thread visible to a thread that skips the
         * synchronized block.
         */
        @Volatile
        private var instance: UtilityButtonsDatabase? = null

        fun getInstance(context: Context): UtilityButtonsDatabase {
            // The outer check avoids locking once the database is built, and the inner check stops
            // two threads that both saw null from building it twice.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // The application context keeps the singleton from holding on to an
                        // Activity or another short-lived context.
                        instance = buildDatabase<UtilityButtonsDatabase>(
                            context = context.applicationContext,
                            databaseName = "UtilityButtonsDatabase"
                        )
                    }
                }
            }
            return instance!!
        }
    }

}
