/*
 * Defines the Room database that caches home-screen content, namely categories, spotlight and
 * promoted content, articles, events, universal content and sanitized tags, and exposes one DAO
 * per area. getInstance lazily creates a single process-wide instance using double-checked locking
 * on the application context. When the schema version changes, the database is destroyed and
 * rebuilt instead of being migrated.
 */
package com.brilatix.app.data.homecontent.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.TypeConverters

import com.brilatix.app.data.homecontent.database.dao.EventsDao
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao
import com.brilatix.app.data.homecontent.database.entities.articles.ArticleCompanyDb
import com.brilatix.app.data.homecontent.database.entities.articles.AttachableDb
import com.brilatix.app.data.homecontent.database.entities.articles.CacheControlDb
import com.brilatix.app.data.homecontent.database.entities.articles.ClaimerDb
import com.brilatix.app.data.homecontent.database.entities.articles.ExecutionDb
import com.brilatix.app.data.homecontent.database.entities.articles.HintDb
import com.brilatix.app.data.homecontent.database.entities.articles.OfferRulesDb
import com.brilatix.app.data.homecontent.database.entities.articles.ResolverDb
import com.brilatix.app.data.homecontent.database.entities.articles.TracingDb
import com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb
import com.brilatix.app.data.homecontent.database.entities.articles.events.UserDb
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.ClaimsDetailsDb
import com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.UniversalContentDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryInfoDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenCategoryDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenContentDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenPromotedContentDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.SpotlightCategoryDataDb
import com.brilatix.app.data.homecontent.database.entities.homescreen.SpotlightCategoryInfoDb
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao
import com.brilatix.app.data.richtext.database.entities.SanitizedTagDb
import com.brilatix.core.data.database.BaseConverters
import com.brilatix.core.data.database.BaseRoomDatabase

/**
 * Room creates tables only for the entities listed here. Schema export is off, so no schema
 * history is kept. Raising the version, together with the destructive fallback below, wipes the
 * cached data.
 */
@Database(
    entities = [
        CategoryDataDb::class,
        CategoryInfoDb::class,
        EventPostDb::class,
        UniversalContentDb::class,
        ClaimsDetailsDb::class,
        ArticleCompanyDb::class,
        UserDb::class,
        TracingDb::class,
        ExecutionDb::class,
        ResolverDb::class,
        CacheControlDb::class,
        HintDb::class,
        OfferRulesDb::class,
        ClaimerDb::class,
        AttachableDb::class,
        SpotlightCategoryDataDb::class,
        SpotlightCategoryInfoDb::class,
        HomeScreenCategoryDb::class,
        HomeScreenContentDb::class,
        HomeScreenPromotedContentDb::class,
        SanitizedTagDb::class
    ],
    version = 1693492384,
    exportSchema = false
)
/**
 * CtaTypeConverter applies alongside the shared BaseConverters, so entity fields of types that
 * SQLite cannot store directly are converted on read and write.
 */
@TypeConverters(BaseConverters::class, CtaTypeConverter::class)
abstract class HomeScreenContentDatabase : BaseRoomDatabase() {
    /**
     * Room generates the implementations of these DAO accessors.
     */
    abstract fun eventsDao(): EventsDao
    abstract fun universalContentDao(): UniversalContentDao
    abstract fun homeContentDao(): HomeContentDao
    abstract fun homeScreenContentDao(): HomeScreenContentDao
    abstract fun homePromotedContentDao(): HomePromotedContentDao
    abstract fun sanitizedTagDao(): SanitizedTagDao

    companion object {
        /**
         * Volatile makes a write to instance by one thread visible to threads that read it outside
         * the lock.
         */
        @Volatile
        private var instance: HomeScreenContentDatabase? = null

        fun getInstance(context: Context): HomeScreenContentDatabase {
            // The fast path returns without locking once the database is built. The second check
            // inside synchronized stops two threads that both saw null from each building a
            // database.
            return instance ?: synchronized(this) {
                // The application context keeps the singleton from holding an Activity, and the
                // class's simple name becomes the database file name. When the stored version
                // differs and no migration exists, all tables are dropped and recreated, so cached
                // content is lost instead of the open failing.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    HomeScreenContentDatabase::class.java,
                    HomeScreenContentDatabase::class.java.simpleName
                ).fallbackToDestructiveMigration().build().also {
                    // The instance is assigned inside the lock before returning, so later callers
                    // take the fast path.
                    instance = it
                }
            }
        }
    }
}
