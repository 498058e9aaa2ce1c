/*
 * Room database holding the CompanyDb table, handed out as one shared instance per process through
 * getInstance, with data access going through companiesDao.
 */
package com.brilatix.app.data.companies.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.TypeConverters
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.companies.database.entities.CompanyDb
import com.brilatix.core.data.database.BaseConverters
import com.brilatix.core.data.database.BaseRoomDatabase

@Database(entities = [CompanyDb::class], version = 1693492383, exportSchema = false)
@TypeConverters(BaseConverters::class)
abstract class CompaniesDatabase : BaseRoomDatabase() {

    abstract fun companiesDao(): CompanyDao

    companion object {
        @Volatile
        private var dbInstance: CompaniesDatabase? = null

        /**
         * Double-checked locking: the unsynchronized read serves the common case, and the second
         * check inside the lock stops two racing threads from each building a database.
         */
        fun getInstance(context: Context): CompaniesDatabase =
                dbInstance ?: synchronized(this) {
                    dbInstance ?: Room.databaseBuilder(
                            context.applicationContext,
                            CompaniesDatabase::class.java,
                            "CompaniesDatabase")
                            .fallbackToDestructiveMigration()
                            .build().also { dbInstance = it }
                }
    }
}
