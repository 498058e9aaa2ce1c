/*
 * Provides one shared Room database for company, building and user info tables, created lazily and
 * reached through a single DAO accessor.
 */
package com.brilatix.app.data.userinfo.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import com.brilatix.app.data.shared.database.entities.BuildingDb
import com.brilatix.app.data.shared.database.entities.CompanyDb
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.database.entities.UserInfoAccountDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRoleDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionDb
import com.brilatix.app.data.userinfo.database.entities.UserInfoRolePermissionRoleDb
import com.brilatix.core.data.database.BaseRoomDatabase

/**
 * Room checks this version against the stored one; with the destructive fallback below, a mismatch
 * without a migration drops and rebuilds every table.
 */
@Database(
    entities = [
        CompanyDb::class,
        BuildingDb::class,
        UserInfoDb::class,
        UserInfoRoleDb::class,
        UserInfoRolePermissionDb::class,
        UserInfoRolePermissionRoleDb::class,
        UserInfoAccountDb::class,
    ],
    version = 1693492383,
    exportSchema = false,
)
abstract class UserInfoDatabase : BaseRoomDatabase() {

    abstract fun userInfoDao(): UserInfoDao

    companion object {
        @Volatile
        private var instance: UserInfoDatabase? = null

        fun getInstance(context: Context): UserInfoDatabase =
            instance ?: synchronized(this) {
                instance ?: run {
                    // Using the application context keeps the singleton from holding a
                    // shorter-lived context.
                    Room.databaseBuilder(context.applicationContext, UserInfoDatabase::class.java, "UserInfoDatabase")
                        .fallbackToDestructiveMigration().build().also { instance = it }
                }
            }
    }

}
