/*
 * Defines the SQLite schema for the home-screen content store, which has twenty-one tables, and
 * connects it to Room's lifecycle for opening, validating, tracking changes and clearing.
 * createOpenHelper wraps a RoomOpenHelper delegate that knows how to create, drop and check every
 * table, and the configuration's factory builds the real helper around that delegate. The same
 * table names are repeated in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. A table left out of one of those lists is not
 * created, dropped, checked, tracked or emptied there. The DAO accessors each build one
 * implementation lazily per database object, handing it this instance, and return that same object
 * on every later call.
 */
package com.brilatix.app.data.homecontent.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brilatix.app.data.homecontent.database.dao.EventsDao;
import com.brilatix.app.data.homecontent.database.dao.EventsDao_Impl;
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao_Impl;
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao_Impl;
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao;
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao_Impl;
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao;
import com.brilatix.app.data.homecontent.database.dao.UniversalContentDao_Impl;
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao;
import com.brilatix.app.data.richtext.database.dao.SanitizedTagDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind the abstract HomeScreenContentDatabase. Room's base class calls
 * createOpenHelper and createInvalidationTracker while the database is being set up. Callers then
 * reach the tables through the six DAO accessors at the end of the class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeScreenContentDatabase_Impl extends HomeScreenContentDatabase {
  // Cached DAO instance. It stays null until homeScreenContentDao() first runs and is then reused.
  // It is volatile so that the unsynchronized null check in the accessor sees a fully built object
  // when another thread published it.
  public volatile HomeScreenContentDao_Impl _homeScreenContentDao;

  // Cached result of eventsDao(). It is null until first use and follows the same volatile
  // double-checked publication as the other DAO fields.
  public volatile EventsDao_Impl _eventsDao;

  // Cached result of universalContentDao(). It is created at most once per database object under
  // the monitor of this instance.
  public volatile UniversalContentDao_Impl _universalContentDao;

  // Cached result of homeContentDao(). It is lazily filled and then returned unchanged for the
  // life of this database object.
  public volatile HomeContentDao_Impl _homeContentDao;

  // Cached result of homePromotedContentDao(). It is built on first request and read without
  // locking afterwards.
  public volatile HomePromotedContentDao_Impl _homePromotedContentDao;

  // Cached result of sanitizedTagDao(). This DAO's type comes from the richtext package, yet it is
  // served by this same database and its sanitized_tag table.
  public volatile SanitizedTagDao_Impl _sanitizedTagDao;

  // Builds the open helper that owns the SQLite file. RoomOpenHelper receives the callbacks below,
  // and the factory in the configuration decides which helper implementation wraps them. Table
  // creation, dropping, migration hooks and validation all run through this one delegate.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer passed to the delegate is its version value. The two strings passed after the
    // delegate give RoomOpenHelper the identity hash, which is the same text createAllTables
    // stores in room_master_table, and a legacy hash. When the database opens, RoomOpenHelper
    // compares the stored hash with these and refuses a file that matches neither. Any change to
    // the tables below must therefore go together with a new identity hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1693492384) {
      // Runs when the database file has no schema yet and on a destructive rebuild after
      // dropAllTables. Each statement uses IF NOT EXISTS, so running it over tables that already
      // exist leaves them and their rows as they are.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Entries are keyed only by uuid, so storing an entry again with the same uuid conflicts
        // with the stored row. building_uuid and content_locale are plain nullable columns with no
        // uniqueness across them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_content_entries` (`uuid` TEXT NOT NULL, `name` TEXT, `building_uuid` TEXT, `content_locale` TEXT, PRIMARY KEY(`uuid`))");
        // content_entry_uuid is NOT NULL but has no foreign key. A list item may name an entry
        // uuid that has no row in home_screen_content_entries, and deleting an entry does not
        // remove its items.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_content_list_items` (`uuid` TEXT NOT NULL, `active` INTEGER, `content_type` TEXT, `title` TEXT, `subtitle` TEXT, `description_title` TEXT, `image_url` TEXT, `start_at` TEXT, `rsvp_enabled` INTEGER, `message` TEXT, `content_entry_uuid` TEXT NOT NULL, `content_locale` TEXT, PRIMARY KEY(`uuid`))");
        // The primary key is uuid, while id is only NOT NULL. Two events may share an id as long
        // as their uuids differ, so lookups meant to be unique should go by uuid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `description` TEXT, `image_url` TEXT, `address_1` TEXT, `address_2` TEXT, `city` TEXT, `state` TEXT, `zipcode` TEXT, `postal_code` TEXT, `street_number` TEXT, `route` TEXT, `locality` TEXT, `administrative_area_1` TEXT, `administrative_area_2` TEXT, `country` TEXT, `country_code` TEXT, `formatted_address` TEXT, `place_id` TEXT, `currency_type` TEXT, `slug` TEXT, `locale` TEXT, `phone_number` TEXT, `start_at` TEXT, `end_at` TEXT, `latitude` REAL, `longitude` REAL, `user_count` INTEGER, `user_rating` INTEGER, `url` TEXT, `rsvp_enabled` INTEGER, `price` TEXT, `capacity` INTEGER, `directions` TEXT, `cta_url` TEXT, `cta_label` TEXT, `company_id` INTEGER, `company_uuid` TEXT, `company_name` TEXT, `remind_at` TEXT, `display_at` TEXT, `display_end` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `is_published` INTEGER, PRIMARY KEY(`uuid`))");
        // cta_type is the only NOT NULL column here besides uuid and id, so an insert without it
        // fails. Many text fields have a matching *_uuid column beside them, for example title
        // with title_uuid. Validation checks each of these 81 columns separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS `universal_content` (`uuid` TEXT NOT NULL, `type` TEXT, `title` TEXT, `title_uuid` TEXT, `subtitle` TEXT, `subtitle_uuid` TEXT, `description` TEXT, `description_uuid` TEXT, `image_url` TEXT, `image_url_uuid` TEXT, `start_at` TEXT, `end_at` TEXT, `display_start_at` TEXT, `display_end_at` TEXT, `display_calendar_icon` INTEGER, `cta_type` TEXT NOT NULL, `cta_url` TEXT, `cta_url_uuid` TEXT, `cta_label` TEXT, `cta_label_uuid` TEXT, `cta_label_at_capacity` TEXT, `cta_label_at_capacity_uuid` TEXT, `disable_cta_at_capacity` INTEGER, `cta_display_start_at` TEXT, `cta_display_end_at` TEXT, `claimable` INTEGER, `max_claims_total` INTEGER, `max_claims_per_user` INTEGER, `claims_reset_interval` TEXT, `rsvp_enabled` INTEGER, `capacity` INTEGER, `unpublish_at_capacity` INTEGER, `attachable_content_uuid` TEXT, `attachable_company_uuid` TEXT, `attachable_service_uuid` TEXT, `attachable_amenity_uuid` TEXT, `attach_secondary_content` INTEGER, `attach_community_forum` INTEGER, `attach_office_capacity_manager` INTEGER, `host_company_uuid` TEXT, `host_custom_text` TEXT, `host_custom_text_uuid` TEXT, `url` TEXT, `url_uuid` TEXT, `virtual_url` TEXT, `virtual_text` TEXT, `virtual_text_uuid` TEXT, `formatted_address` TEXT, `street_number` TEXT, `route` TEXT, `locality` TEXT, `administrative_area_1` TEXT, `administrative_area_2` TEXT, `postal_code` TEXT, `country_code` TEXT, `country` TEXT, `place_id` TEXT, `latitude` REAL, `longitude` REAL, `directions` TEXT, `directions_uuid` TEXT, `virtual_directions` TEXT, `virtual_directions_uuid` TEXT, `locale` TEXT, `price` TEXT, `currency_type` TEXT, `building_uuid` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `id` INTEGER NOT NULL, `description_title_uuid` TEXT, `host_company_name` TEXT, `rich_description` TEXT, `navigation_command_type` TEXT, `navigation_command_value` TEXT, `navigation_command_option_building_uuid` TEXT, `navigation_command_option_uuid` TEXT, `navigation_command_option_title` TEXT, `navigation_command_option_url` TEXT, `image_alt_text` TEXT, PRIMARY KEY(`uuid`))");
        // One row per content_uuid. A second claims row for the same content collides with the
        // first, so claim details act as a per-content record rather than a history.
        db.execSQL("CREATE TABLE IF NOT EXISTS `claims_details` (`content_uuid` TEXT NOT NULL, `count` INTEGER, `user_count` INTEGER, `status` TEXT, `is_claimable` INTEGER, PRIMARY KEY(`content_uuid`))");
        // Worked example for the composite key: rows (id 5, article_id 10) and (id 5, article_id
        // 11) can both exist, but a second (5, 10) conflicts. So one company id can be attached to
        // many articles.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_companies` (`id` INTEGER NOT NULL, `name` TEXT, `uuid` TEXT, `statement_descriptor` TEXT, `logo_url` TEXT, `article_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `article_id`))");
        // A two-column link table whose whole row is its key, so each (id, article_id) pair
        // appears at most once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `event_users` (`id` INTEGER NOT NULL, `article_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `article_id`))");
        // AUTOINCREMENT ids are never reused for this table, even after rows are deleted.
        // startTime and endTime are camelCase, unlike the snake_case names elsewhere, and
        // validation compares column names exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER, `startTime` TEXT, `endTime` TEXT, `duration` INTEGER, `article_id` INTEGER NOT NULL)");
        // Each execution points at a tracing through tracing_id, with no foreign key. The database
        // does not stop an execution from outliving its tracing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `executions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tracing_id` INTEGER NOT NULL)");
        // Resolvers link to executions through execution_id. Together with tracings and executions
        // this forms a three-level chain joined only by id columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resolvers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentType` TEXT, `fieldName` TEXT, `returnType` TEXT, `startOffset` INTEGER, `duration` INTEGER, `path` TEXT, `execution_id` INTEGER NOT NULL)");
        // Cache controls hang off an article through the integer article_id, the same style of
        // link the tracings table uses.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache_controls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER, `article_id` INTEGER NOT NULL)");
        // Hints link to cache_controls through cache_control_id. maxAge is camelCase and must keep
        // that exact spelling to pass validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `maxAge` INTEGER, `path` TEXT, `cache_control_id` INTEGER NOT NULL)");
        // Offer rules link to their article by the text article_uuid, whereas several tables above
        // use the integer article_id. The surrogate AUTOINCREMENT id allows the same value to be
        // stored many times for one article.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offer_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `article_uuid` TEXT NOT NULL)");
        // Claimer rows are keyed by a surrogate id, so the same (uuid, article_uuid) pair can be
        // inserted more than once without a conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offer_claimers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `article_uuid` TEXT NOT NULL)");
        // Keyed by (uuid, article_id), so one attachable item can appear once under each article.
        // price is INTEGER here but TEXT in events and universal_content, and a migration must
        // keep the declared type per table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachable` (`uuid` TEXT NOT NULL, `title` TEXT, `name` TEXT, `image_url` TEXT, `start_at` TEXT, `type` TEXT, `description` TEXT, `duration` INTEGER, `subtitle` TEXT, `price` INTEGER, `end_at` TEXT, `rsvp_enabled` INTEGER, `status` TEXT, `description_title` TEXT, `article_id` INTEGER NOT NULL, PRIMARY KEY(`uuid`, `article_id`))");
        // Has the same four columns and key as home_screen_content_entries, but lives in its own
        // table, so spotlight rows and regular entries never collide on uuid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_content_list_spotlight_item` (`uuid` TEXT NOT NULL, `name` TEXT, `building_uuid` TEXT, `content_locale` TEXT, PRIMARY KEY(`uuid`))");
        // Mirrors home_screen_content_list_items column for column, including the NOT NULL
        // content_entry_uuid, in a separate table for spotlight items.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_spotlight_content_list_item` (`uuid` TEXT NOT NULL, `active` INTEGER, `content_type` TEXT, `title` TEXT, `subtitle` TEXT, `description_title` TEXT, `image_url` TEXT, `start_at` TEXT, `rsvp_enabled` INTEGER, `message` TEXT, `content_entry_uuid` TEXT NOT NULL, `content_locale` TEXT, PRIMARY KEY(`uuid`))");
        // The column named index is a reserved SQL word. It works only because it is quoted with
        // backticks, and any hand-written query against it needs the same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_content_categories` (`uuid` TEXT NOT NULL, `name` TEXT, `building_uuid` TEXT, `category_type` TEXT, `index` INTEGER, `content_locale` TEXT, PRIMARY KEY(`uuid`))");
        // Besides uuid, both category_uuid and building_uuid are NOT NULL. A content row cannot be
        // stored without naming its category and building, although no foreign key checks that the
        // category exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_content` (`uuid` TEXT NOT NULL, `category_uuid` TEXT NOT NULL, `building_uuid` TEXT NOT NULL, `type` TEXT, `title` TEXT, `subtitle` TEXT, `description` TEXT, `image_url` TEXT, `cta_url` TEXT, `cta_label` TEXT, `url` TEXT, `directions` TEXT, `display_calendar_icon` INTEGER, `display_start_at` TEXT, `start_at` TEXT, `end_at` TEXT, `index` INTEGER, `content_locale` TEXT, `navigation_command_type` TEXT, `navigation_command_value` TEXT, `navigation_command_option_building_uuid` TEXT, `navigation_command_option_uuid` TEXT, `navigation_command_option_title` TEXT, `navigation_command_option_url` TEXT, PRIMARY KEY(`uuid`))");
        // Promoted content carries its own building_uuid and content_locale, so filtering by
        // building or locale happens on this table alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_promoted_content` (`uuid` TEXT NOT NULL, `type` TEXT, `active` INTEGER, `title` TEXT, `subtitle` TEXT, `description` TEXT, `image_url` TEXT, `price` TEXT, `rsvp_enabled` INTEGER, `start_at` TEXT, `end_at` TEXT, `display_calendar_icon` INTEGER, `building_uuid` TEXT, `content_locale` TEXT, PRIMARY KEY(`uuid`))");
        // Every column here is NOT NULL. A tag row must always carry its text and its building.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sanitized_tag` (`uuid` TEXT NOT NULL, `tag` TEXT NOT NULL, `building_uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // Room's bookkeeping table. createAllTables makes it, but dropAllTables and clearAllTables
        // leave it alone, so the identity hash survives both.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one hash row. Running creation again
        // overwrites that row instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '109d80d54a467638f68f508d300cbc7f')");
      }

      // Used on a destructive migration. RoomOpenHelper drops everything listed here and then
      // calls createAllTables, so every row in these twenty-one tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The drop order does not matter because no table declares a foreign key. A table missing
        // from this list would survive a destructive migration with its old shape and then fail
        // validation.
        db.execSQL("DROP TABLE IF EXISTS `home_screen_content_entries`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_content_list_items`");
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `universal_content`");
        db.execSQL("DROP TABLE IF EXISTS `claims_details`");
        db.execSQL("DROP TABLE IF EXISTS `article_companies`");
        db.execSQL("DROP TABLE IF EXISTS `event_users`");
        db.execSQL("DROP TABLE IF EXISTS `tracings`");
        db.execSQL("DROP TABLE IF EXISTS `executions`");
        db.execSQL("DROP TABLE IF EXISTS `resolvers`");
        db.execSQL("DROP TABLE IF EXISTS `cache_controls`");
        db.execSQL("DROP TABLE IF EXISTS `hints`");
        db.execSQL("DROP TABLE IF EXISTS `offer_rules`");
        db.execSQL("DROP TABLE IF EXISTS `offer_claimers`");
        db.execSQL("DROP TABLE IF EXISTS `attachable`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_content_list_spotlight_item`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_spotlight_content_list_item`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_content_categories`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_content`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_promoted_content`");
        db.execSQL("DROP TABLE IF EXISTS `sanitized_tag`");
        // mCallbacks is null when no callbacks were registered, hence the guard. The index loop
        // calls each registered callback in the order it was added, after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs for a brand-new database. RoomOpenHelper has already run createAllTables, so
      // registered callbacks can write seed rows into existing tables.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Callbacks are notified in list order. An exception from one of them stops the rest and
        // fails the open.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every successful open, after any creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the live connection in the base class's mDatabase field before anything else uses
        // it.
        mDatabase = db;
        // Sets up the invalidation tracker on this connection. It must come before the callbacks
        // so that writes made in a callback's onOpen are already observed.
        internalInitInvalidationTracker(db);
        // User callbacks run last, when both the connection field and the change tracking are
        // ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration steps. It removes FTS content-sync triggers so that migrations
      // can reshape tables without stale triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // DBUtil drops triggers whose names carry Room's FTS sync prefix. None of the tables
        // created above is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty. There are no FTS triggers or other derived objects to rebuild after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table on disk with the expected definition, in the same order as
      // createAllTables. It returns at the first mismatch, so a failure report names only one
      // table even if several differ. Tables after it are not checked in that pass.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected columns are keyed by name and sized to the table's column count of 4.
        final HashMap<String, TableInfo.Column> _columnsHomeScreenContentEntries = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // (1 is the first key column, 0 means not in the key), default value, and where the
        // definition came from. The null default matches the CREATE statement, which declares no
        // DEFAULT.
        _columnsHomeScreenContentEntries.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentEntries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentEntries.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentEntries.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means no foreign keys are expected on this table. It agrees with the CREATE
        // statement, which declares none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeScreenContentEntries = new HashSet<TableInfo.ForeignKey>(0);
        // An empty set means no indices are expected. Adding an index to the schema means adding
        // it both here and in createAllTables.
        final HashSet<TableInfo.Index> _indicesHomeScreenContentEntries = new HashSet<TableInfo.Index>(0);
        // Builds the expected table description from the three collections above.
        final TableInfo _infoHomeScreenContentEntries = new TableInfo("home_screen_content_entries", _columnsHomeScreenContentEntries, _foreignKeysHomeScreenContentEntries, _indicesHomeScreenContentEntries);
        final TableInfo _existingHomeScreenContentEntries = TableInfo.read(db, "home_screen_content_entries");
        // The comparison covers the table name, each column's name, type affinity, nullability and
        // key position, and the foreign keys and indices.
        if (! _infoHomeScreenContentEntries.equals(_existingHomeScreenContentEntries)) {
          // The failure message names the table and its entity class, followed by the expected and
          // found descriptions. RoomOpenHelper reports it, so a renamed or retyped column shows up
          // here with both versions side by side.
          return new RoomOpenHelper.ValidationResult(false, "home_screen_content_entries(com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb).\n"
                  + " Expected:\n" + _infoHomeScreenContentEntries + "\n"
                  + " Found:\n" + _existingHomeScreenContentEntries);
        }
        // Twelve expected columns. content_entry_uuid is the only non-key column marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHomeScreenContentListItems = new HashMap<String, TableInfo.Column>(12);
        _columnsHomeScreenContentListItems.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListItems.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListItems.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListItems.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListItems.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListItems.put("description_title", new TableInfo.Column("description_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListItems.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListItems.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListItems.put("rsvp_enabled", new TableInfo.Column("rsvp_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListItems.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is true because the CREATE statement declares content_entry_uuid NOT NULL. Dropping
        // that constraint in one place but not the other makes validation fail.
        _columnsHomeScreenContentListItems.put("content_entry_uuid", new TableInfo.Column("content_entry_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListItems.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeScreenContentListItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeScreenContentListItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeScreenContentListItems = new TableInfo("home_screen_content_list_items", _columnsHomeScreenContentListItems, _foreignKeysHomeScreenContentListItems, _indicesHomeScreenContentListItems);
        final TableInfo _existingHomeScreenContentListItems = TableInfo.read(db, "home_screen_content_list_items");
        // A mismatch here also means none of the later tables were checked in this pass.
        if (! _infoHomeScreenContentListItems.equals(_existingHomeScreenContentListItems)) {
          return new RoomOpenHelper.ValidationResult(false, "home_screen_content_list_items(com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryInfoDb).\n"
                  + " Expected:\n" + _infoHomeScreenContentListItems + "\n"
                  + " Found:\n" + _existingHomeScreenContentListItems);
        }
        // Expected shape of events, with 48 columns.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(48);
        // id is NOT NULL but has key position 0, because the primary key is uuid alone.
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uuid holds key position 1. It is the sole primary key column of events.
        _columnsEvents.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("address_1", new TableInfo.Column("address_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("address_2", new TableInfo.Column("address_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("postal_code", new TableInfo.Column("postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("street_number", new TableInfo.Column("street_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("administrative_area_1", new TableInfo.Column("administrative_area_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("administrative_area_2", new TableInfo.Column("administrative_area_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("formatted_address", new TableInfo.Column("formatted_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("place_id", new TableInfo.Column("place_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("currency_type", new TableInfo.Column("currency_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("end_at", new TableInfo.Column("end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // latitude and longitude are REAL, so a migration that stored them as TEXT would fail this
        // check on type affinity.
        _columnsEvents.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("user_count", new TableInfo.Column("user_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("user_rating", new TableInfo.Column("user_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("rsvp_enabled", new TableInfo.Column("rsvp_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("capacity", new TableInfo.Column("capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("directions", new TableInfo.Column("directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("cta_url", new TableInfo.Column("cta_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("cta_label", new TableInfo.Column("cta_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("company_id", new TableInfo.Column("company_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("company_uuid", new TableInfo.Column("company_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("remind_at", new TableInfo.Column("remind_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("display_at", new TableInfo.Column("display_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("display_end", new TableInfo.Column("display_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("is_published", new TableInfo.Column("is_published", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        // A failure names EventPostDb as the entity expected to match events.
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.brilatix.app.data.homecontent.database.entities.articles.events.EventPostDb).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // Expected shape of universal_content, with 81 columns, the widest table here.
        final HashMap<String, TableInfo.Column> _columnsUniversalContent = new HashMap<String, TableInfo.Column>(81);
        _columnsUniversalContent.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("title_uuid", new TableInfo.Column("title_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("subtitle_uuid", new TableInfo.Column("subtitle_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("description_uuid", new TableInfo.Column("description_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("image_url_uuid", new TableInfo.Column("image_url_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("end_at", new TableInfo.Column("end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("display_start_at", new TableInfo.Column("display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("display_end_at", new TableInfo.Column("display_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("display_calendar_icon", new TableInfo.Column("display_calendar_icon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cta_type is the one nullable-looking field that is declared NOT NULL, and this flag must
        // stay in step with the CREATE statement.
        _columnsUniversalContent.put("cta_type", new TableInfo.Column("cta_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("cta_url", new TableInfo.Column("cta_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("cta_url_uuid", new TableInfo.Column("cta_url_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("cta_label", new TableInfo.Column("cta_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("cta_label_uuid", new TableInfo.Column("cta_label_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("cta_label_at_capacity", new TableInfo.Column("cta_label_at_capacity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("cta_label_at_capacity_uuid", new TableInfo.Column("cta_label_at_capacity_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("disable_cta_at_capacity", new TableInfo.Column("disable_cta_at_capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("cta_display_start_at", new TableInfo.Column("cta_display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("cta_display_end_at", new TableInfo.Column("cta_display_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("claimable", new TableInfo.Column("claimable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("max_claims_total", new TableInfo.Column("max_claims_total", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("max_claims_per_user", new TableInfo.Column("max_claims_per_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("claims_reset_interval", new TableInfo.Column("claims_reset_interval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("rsvp_enabled", new TableInfo.Column("rsvp_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("capacity", new TableInfo.Column("capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("unpublish_at_capacity", new TableInfo.Column("unpublish_at_capacity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("attachable_content_uuid", new TableInfo.Column("attachable_content_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("attachable_company_uuid", new TableInfo.Column("attachable_company_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("attachable_service_uuid", new TableInfo.Column("attachable_service_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("attachable_amenity_uuid", new TableInfo.Column("attachable_amenity_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("attach_secondary_content", new TableInfo.Column("attach_secondary_content", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("attach_community_forum", new TableInfo.Column("attach_community_forum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("attach_office_capacity_manager", new TableInfo.Column("attach_office_capacity_manager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("host_company_uuid", new TableInfo.Column("host_company_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("host_custom_text", new TableInfo.Column("host_custom_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("host_custom_text_uuid", new TableInfo.Column("host_custom_text_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("url_uuid", new TableInfo.Column("url_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("virtual_url", new TableInfo.Column("virtual_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("virtual_text", new TableInfo.Column("virtual_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("virtual_text_uuid", new TableInfo.Column("virtual_text_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("formatted_address", new TableInfo.Column("formatted_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("street_number", new TableInfo.Column("street_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("administrative_area_1", new TableInfo.Column("administrative_area_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("administrative_area_2", new TableInfo.Column("administrative_area_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("postal_code", new TableInfo.Column("postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("place_id", new TableInfo.Column("place_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("directions", new TableInfo.Column("directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("directions_uuid", new TableInfo.Column("directions_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("virtual_directions", new TableInfo.Column("virtual_directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("virtual_directions_uuid", new TableInfo.Column("virtual_directions_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("currency_type", new TableInfo.Column("currency_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id sits near the end of the column list and is NOT NULL, but its key position is 0. As
        // in events, it is not unique.
        _columnsUniversalContent.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("description_title_uuid", new TableInfo.Column("description_title_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("host_company_name", new TableInfo.Column("host_company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("rich_description", new TableInfo.Column("rich_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("navigation_command_type", new TableInfo.Column("navigation_command_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("navigation_command_value", new TableInfo.Column("navigation_command_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("navigation_command_option_building_uuid", new TableInfo.Column("navigation_command_option_building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("navigation_command_option_uuid", new TableInfo.Column("navigation_command_option_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("navigation_command_option_title", new TableInfo.Column("navigation_command_option_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("navigation_command_option_url", new TableInfo.Column("navigation_command_option_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUniversalContent.put("image_alt_text", new TableInfo.Column("image_alt_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUniversalContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUniversalContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUniversalContent = new TableInfo("universal_content", _columnsUniversalContent, _foreignKeysUniversalContent, _indicesUniversalContent);
        final TableInfo _existingUniversalContent = TableInfo.read(db, "universal_content");
        // A failure names UniversalContentDb as the entity for this table.
        if (! _infoUniversalContent.equals(_existingUniversalContent)) {
          return new RoomOpenHelper.ValidationResult(false, "universal_content(com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.UniversalContentDb).\n"
                  + " Expected:\n" + _infoUniversalContent + "\n"
                  + " Found:\n" + _existingUniversalContent);
        }
        // claims_details has five columns, with content_uuid as the only key column.
        final HashMap<String, TableInfo.Column> _columnsClaimsDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsClaimsDetails.put("content_uuid", new TableInfo.Column("content_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClaimsDetails.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClaimsDetails.put("user_count", new TableInfo.Column("user_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClaimsDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClaimsDetails.put("is_claimable", new TableInfo.Column("is_claimable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClaimsDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClaimsDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClaimsDetails = new TableInfo("claims_details", _columnsClaimsDetails, _foreignKeysClaimsDetails, _indicesClaimsDetails);
        final TableInfo _existingClaimsDetails = TableInfo.read(db, "claims_details");
        if (! _infoClaimsDetails.equals(_existingClaimsDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "claims_details(com.brilatix.app.data.homecontent.database.entities.articles.universalcontent.ClaimsDetailsDb).\n"
                  + " Expected:\n" + _infoClaimsDetails + "\n"
                  + " Found:\n" + _existingClaimsDetails);
        }
        // Six expected columns for article_companies.
        final HashMap<String, TableInfo.Column> _columnsArticleCompanies = new HashMap<String, TableInfo.Column>(6);
        // article_companies is keyed by id and article_id rather than uuid, and its uuid column may be null.
        _columnsArticleCompanies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCompanies.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCompanies.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCompanies.put("statement_descriptor", new TableInfo.Column("statement_descriptor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCompanies.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 makes article_id the second part of the composite key. Swapping positions
        // 1 and 2 here without changing PRIMARY KEY(`id`, `article_id`) would fail validation.
        _columnsArticleCompanies.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleCompanies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleCompanies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleCompanies = new TableInfo("article_companies", _columnsArticleCompanies, _foreignKeysArticleCompanies, _indicesArticleCompanies);
        final TableInfo _existingArticleCompanies = TableInfo.read(db, "article_companies");
        if (! _infoArticleCompanies.equals(_existingArticleCompanies)) {
          return new RoomOpenHelper.ValidationResult(false, "article_companies(com.brilatix.app.data.homecontent.database.entities.articles.ArticleCompanyDb).\n"
                  + " Expected:\n" + _infoArticleCompanies + "\n"
                  + " Found:\n" + _existingArticleCompanies);
        }
        // Both columns are in the key, at positions 1 and 2, which matches PRIMARY KEY(`id`,
        // `article_id`).
        final HashMap<String, TableInfo.Column> _columnsEventUsers = new HashMap<String, TableInfo.Column>(2);
        _columnsEventUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventUsers.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventUsers = new TableInfo("event_users", _columnsEventUsers, _foreignKeysEventUsers, _indicesEventUsers);
        final TableInfo _existingEventUsers = TableInfo.read(db, "event_users");
        if (! _infoEventUsers.equals(_existingEventUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "event_users(com.brilatix.app.data.homecontent.database.entities.articles.events.UserDb).\n"
                  + " Expected:\n" + _infoEventUsers + "\n"
                  + " Found:\n" + _existingEventUsers);
        }
        // Six expected columns. id is both the AUTOINCREMENT key and NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTracings = new HashMap<String, TableInfo.Column>(6);
        _columnsTracings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracings.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracings.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracings.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTracings.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // article_id is required but not part of the key, so many tracings may point at the same
        // article.
        _columnsTracings.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTracings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTracings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTracings = new TableInfo("tracings", _columnsTracings, _foreignKeysTracings, _indicesTracings);
        final TableInfo _existingTracings = TableInfo.read(db, "tracings");
        if (! _infoTracings.equals(_existingTracings)) {
          return new RoomOpenHelper.ValidationResult(false, "tracings(com.brilatix.app.data.homecontent.database.entities.articles.TracingDb).\n"
                  + " Expected:\n" + _infoTracings + "\n"
                  + " Found:\n" + _existingTracings);
        }
        // Two columns. tracing_id is required but not unique, so one tracing may have several
        // executions.
        final HashMap<String, TableInfo.Column> _columnsExecutions = new HashMap<String, TableInfo.Column>(2);
        _columnsExecutions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExecutions.put("tracing_id", new TableInfo.Column("tracing_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExecutions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExecutions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExecutions = new TableInfo("executions", _columnsExecutions, _foreignKeysExecutions, _indicesExecutions);
        final TableInfo _existingExecutions = TableInfo.read(db, "executions");
        if (! _infoExecutions.equals(_existingExecutions)) {
          return new RoomOpenHelper.ValidationResult(false, "executions(com.brilatix.app.data.homecontent.database.entities.articles.ExecutionDb).\n"
                  + " Expected:\n" + _infoExecutions + "\n"
                  + " Found:\n" + _existingExecutions);
        }
        // Eight expected columns. parentType, fieldName and returnType keep their camelCase
        // spelling exactly as created.
        final HashMap<String, TableInfo.Column> _columnsResolvers = new HashMap<String, TableInfo.Column>(8);
        _columnsResolvers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResolvers.put("parentType", new TableInfo.Column("parentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResolvers.put("fieldName", new TableInfo.Column("fieldName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResolvers.put("returnType", new TableInfo.Column("returnType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResolvers.put("startOffset", new TableInfo.Column("startOffset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResolvers.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResolvers.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResolvers.put("execution_id", new TableInfo.Column("execution_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResolvers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResolvers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResolvers = new TableInfo("resolvers", _columnsResolvers, _foreignKeysResolvers, _indicesResolvers);
        final TableInfo _existingResolvers = TableInfo.read(db, "resolvers");
        if (! _infoResolvers.equals(_existingResolvers)) {
          return new RoomOpenHelper.ValidationResult(false, "resolvers(com.brilatix.app.data.homecontent.database.entities.articles.ResolverDb).\n"
                  + " Expected:\n" + _infoResolvers + "\n"
                  + " Found:\n" + _existingResolvers);
        }
        // Three columns. article_id is NOT NULL with key position 0.
        final HashMap<String, TableInfo.Column> _columnsCacheControls = new HashMap<String, TableInfo.Column>(3);
        _columnsCacheControls.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheControls.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheControls.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheControls = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheControls = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheControls = new TableInfo("cache_controls", _columnsCacheControls, _foreignKeysCacheControls, _indicesCacheControls);
        final TableInfo _existingCacheControls = TableInfo.read(db, "cache_controls");
        if (! _infoCacheControls.equals(_existingCacheControls)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_controls(com.brilatix.app.data.homecontent.database.entities.articles.CacheControlDb).\n"
                  + " Expected:\n" + _infoCacheControls + "\n"
                  + " Found:\n" + _existingCacheControls);
        }
        // Four columns. cache_control_id is required and is the only link from a hint back to its
        // cache control.
        final HashMap<String, TableInfo.Column> _columnsHints = new HashMap<String, TableInfo.Column>(4);
        _columnsHints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHints.put("maxAge", new TableInfo.Column("maxAge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHints.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHints.put("cache_control_id", new TableInfo.Column("cache_control_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHints = new TableInfo("hints", _columnsHints, _foreignKeysHints, _indicesHints);
        final TableInfo _existingHints = TableInfo.read(db, "hints");
        if (! _infoHints.equals(_existingHints)) {
          return new RoomOpenHelper.ValidationResult(false, "hints(com.brilatix.app.data.homecontent.database.entities.articles.HintDb).\n"
                  + " Expected:\n" + _infoHints + "\n"
                  + " Found:\n" + _existingHints);
        }
        // value and article_uuid are both NOT NULL. A rule row always carries text and a parent
        // uuid.
        final HashMap<String, TableInfo.Column> _columnsOfferRules = new HashMap<String, TableInfo.Column>(3);
        _columnsOfferRules.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferRules.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferRules.put("article_uuid", new TableInfo.Column("article_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferRules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfferRules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfferRules = new TableInfo("offer_rules", _columnsOfferRules, _foreignKeysOfferRules, _indicesOfferRules);
        final TableInfo _existingOfferRules = TableInfo.read(db, "offer_rules");
        if (! _infoOfferRules.equals(_existingOfferRules)) {
          return new RoomOpenHelper.ValidationResult(false, "offer_rules(com.brilatix.app.data.homecontent.database.entities.articles.OfferRulesDb).\n"
                  + " Expected:\n" + _infoOfferRules + "\n"
                  + " Found:\n" + _existingOfferRules);
        }
        // Both uuid and article_uuid are NOT NULL, while the key is the surrogate id.
        final HashMap<String, TableInfo.Column> _columnsOfferClaimers = new HashMap<String, TableInfo.Column>(3);
        _columnsOfferClaimers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferClaimers.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferClaimers.put("article_uuid", new TableInfo.Column("article_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferClaimers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfferClaimers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfferClaimers = new TableInfo("offer_claimers", _columnsOfferClaimers, _foreignKeysOfferClaimers, _indicesOfferClaimers);
        final TableInfo _existingOfferClaimers = TableInfo.read(db, "offer_claimers");
        if (! _infoOfferClaimers.equals(_existingOfferClaimers)) {
          return new RoomOpenHelper.ValidationResult(false, "offer_claimers(com.brilatix.app.data.homecontent.database.entities.articles.ClaimerDb).\n"
                  + " Expected:\n" + _infoOfferClaimers + "\n"
                  + " Found:\n" + _existingOfferClaimers);
        }
        // Fifteen expected columns. The key spans uuid and article_id.
        final HashMap<String, TableInfo.Column> _columnsAttachable = new HashMap<String, TableInfo.Column>(15);
        _columnsAttachable.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // price is expected with INTEGER affinity in this table, unlike the TEXT price columns of
        // events and universal_content.
        _columnsAttachable.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("end_at", new TableInfo.Column("end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("rsvp_enabled", new TableInfo.Column("rsvp_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachable.put("description_title", new TableInfo.Column("description_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 puts article_id second in the composite key, after uuid.
        _columnsAttachable.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachable = new TableInfo("attachable", _columnsAttachable, _foreignKeysAttachable, _indicesAttachable);
        final TableInfo _existingAttachable = TableInfo.read(db, "attachable");
        if (! _infoAttachable.equals(_existingAttachable)) {
          return new RoomOpenHelper.ValidationResult(false, "attachable(com.brilatix.app.data.homecontent.database.entities.articles.AttachableDb).\n"
                  + " Expected:\n" + _infoAttachable + "\n"
                  + " Found:\n" + _existingAttachable);
        }
        // Same four columns as home_screen_content_entries, checked separately against the
        // spotlight table name.
        final HashMap<String, TableInfo.Column> _columnsHomeScreenContentListSpotlightItem = new HashMap<String, TableInfo.Column>(4);
        _columnsHomeScreenContentListSpotlightItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListSpotlightItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListSpotlightItem.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentListSpotlightItem.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeScreenContentListSpotlightItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeScreenContentListSpotlightItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeScreenContentListSpotlightItem = new TableInfo("home_screen_content_list_spotlight_item", _columnsHomeScreenContentListSpotlightItem, _foreignKeysHomeScreenContentListSpotlightItem, _indicesHomeScreenContentListSpotlightItem);
        final TableInfo _existingHomeScreenContentListSpotlightItem = TableInfo.read(db, "home_screen_content_list_spotlight_item");
        if (! _infoHomeScreenContentListSpotlightItem.equals(_existingHomeScreenContentListSpotlightItem)) {
          return new RoomOpenHelper.ValidationResult(false, "home_screen_content_list_spotlight_item(com.brilatix.app.data.homecontent.database.entities.homescreen.SpotlightCategoryDataDb).\n"
                  + " Expected:\n" + _infoHomeScreenContentListSpotlightItem + "\n"
                  + " Found:\n" + _existingHomeScreenContentListSpotlightItem);
        }
        // Same twelve columns as home_screen_content_list_items, checked against the spotlight
        // list table.
        final HashMap<String, TableInfo.Column> _columnsHomeScreenSpotlightContentListItem = new HashMap<String, TableInfo.Column>(12);
        _columnsHomeScreenSpotlightContentListItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenSpotlightContentListItem.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenSpotlightContentListItem.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenSpotlightContentListItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenSpotlightContentListItem.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenSpotlightContentListItem.put("description_title", new TableInfo.Column("description_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenSpotlightContentListItem.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenSpotlightContentListItem.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenSpotlightContentListItem.put("rsvp_enabled", new TableInfo.Column("rsvp_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenSpotlightContentListItem.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenSpotlightContentListItem.put("content_entry_uuid", new TableInfo.Column("content_entry_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenSpotlightContentListItem.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeScreenSpotlightContentListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeScreenSpotlightContentListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeScreenSpotlightContentListItem = new TableInfo("home_screen_spotlight_content_list_item", _columnsHomeScreenSpotlightContentListItem, _foreignKeysHomeScreenSpotlightContentListItem, _indicesHomeScreenSpotlightContentListItem);
        final TableInfo _existingHomeScreenSpotlightContentListItem = TableInfo.read(db, "home_screen_spotlight_content_list_item");
        if (! _infoHomeScreenSpotlightContentListItem.equals(_existingHomeScreenSpotlightContentListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "home_screen_spotlight_content_list_item(com.brilatix.app.data.homecontent.database.entities.homescreen.SpotlightCategoryInfoDb).\n"
                  + " Expected:\n" + _infoHomeScreenSpotlightContentListItem + "\n"
                  + " Found:\n" + _existingHomeScreenSpotlightContentListItem);
        }
        // Six columns, including the keyword-named index column.
        final HashMap<String, TableInfo.Column> _columnsHomeScreenContentCategories = new HashMap<String, TableInfo.Column>(6);
        _columnsHomeScreenContentCategories.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentCategories.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentCategories.put("category_type", new TableInfo.Column("category_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The name here is plain index. The backticks in the CREATE statement only quote it and
        // are not part of the stored column name.
        _columnsHomeScreenContentCategories.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContentCategories.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeScreenContentCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeScreenContentCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeScreenContentCategories = new TableInfo("home_screen_content_categories", _columnsHomeScreenContentCategories, _foreignKeysHomeScreenContentCategories, _indicesHomeScreenContentCategories);
        final TableInfo _existingHomeScreenContentCategories = TableInfo.read(db, "home_screen_content_categories");
        if (! _infoHomeScreenContentCategories.equals(_existingHomeScreenContentCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "home_screen_content_categories(com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenCategoryDb).\n"
                  + " Expected:\n" + _infoHomeScreenContentCategories + "\n"
                  + " Found:\n" + _existingHomeScreenContentCategories);
        }
        // Twenty-four columns. category_uuid and building_uuid are required as well as uuid.
        final HashMap<String, TableInfo.Column> _columnsHomeScreenContent = new HashMap<String, TableInfo.Column>(24);
        _columnsHomeScreenContent.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The NOT NULL flags on category_uuid and the next column must match the CREATE statement,
        // or an existing install fails validation after a schema edit.
        _columnsHomeScreenContent.put("category_uuid", new TableInfo.Column("category_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("cta_url", new TableInfo.Column("cta_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("cta_label", new TableInfo.Column("cta_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("directions", new TableInfo.Column("directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("display_calendar_icon", new TableInfo.Column("display_calendar_icon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("display_start_at", new TableInfo.Column("display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("end_at", new TableInfo.Column("end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("navigation_command_type", new TableInfo.Column("navigation_command_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("navigation_command_value", new TableInfo.Column("navigation_command_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("navigation_command_option_building_uuid", new TableInfo.Column("navigation_command_option_building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("navigation_command_option_uuid", new TableInfo.Column("navigation_command_option_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("navigation_command_option_title", new TableInfo.Column("navigation_command_option_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenContent.put("navigation_command_option_url", new TableInfo.Column("navigation_command_option_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeScreenContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeScreenContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeScreenContent = new TableInfo("home_screen_content", _columnsHomeScreenContent, _foreignKeysHomeScreenContent, _indicesHomeScreenContent);
        final TableInfo _existingHomeScreenContent = TableInfo.read(db, "home_screen_content");
        if (! _infoHomeScreenContent.equals(_existingHomeScreenContent)) {
          return new RoomOpenHelper.ValidationResult(false, "home_screen_content(com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenContentDb).\n"
                  + " Expected:\n" + _infoHomeScreenContent + "\n"
                  + " Found:\n" + _existingHomeScreenContent);
        }
        // Fourteen columns. Only uuid is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHomeScreenPromotedContent = new HashMap<String, TableInfo.Column>(14);
        _columnsHomeScreenPromotedContent.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("rsvp_enabled", new TableInfo.Column("rsvp_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("end_at", new TableInfo.Column("end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("display_calendar_icon", new TableInfo.Column("display_calendar_icon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeScreenPromotedContent.put("content_locale", new TableInfo.Column("content_locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeScreenPromotedContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeScreenPromotedContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeScreenPromotedContent = new TableInfo("home_screen_promoted_content", _columnsHomeScreenPromotedContent, _foreignKeysHomeScreenPromotedContent, _indicesHomeScreenPromotedContent);
        final TableInfo _existingHomeScreenPromotedContent = TableInfo.read(db, "home_screen_promoted_content");
        if (! _infoHomeScreenPromotedContent.equals(_existingHomeScreenPromotedContent)) {
          return new RoomOpenHelper.ValidationResult(false, "home_screen_promoted_content(com.brilatix.app.data.homecontent.database.entities.homescreen.HomeScreenPromotedContentDb).\n"
                  + " Expected:\n" + _infoHomeScreenPromotedContent + "\n"
                  + " Found:\n" + _existingHomeScreenPromotedContent);
        }
        // All three columns are NOT NULL. uuid alone is the key, so the same tag text may be
        // stored for many buildings under different uuids.
        final HashMap<String, TableInfo.Column> _columnsSanitizedTag = new HashMap<String, TableInfo.Column>(3);
        _columnsSanitizedTag.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSanitizedTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSanitizedTag.put("building_uuid", new TableInfo.Column("building_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSanitizedTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSanitizedTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSanitizedTag = new TableInfo("sanitized_tag", _columnsSanitizedTag, _foreignKeysSanitizedTag, _indicesSanitizedTag);
        final TableInfo _existingSanitizedTag = TableInfo.read(db, "sanitized_tag");
        if (! _infoSanitizedTag.equals(_existingSanitizedTag)) {
          return new RoomOpenHelper.ValidationResult(false, "sanitized_tag(com.brilatix.app.data.richtext.database.entities.SanitizedTagDb).\n"
                  + " Expected:\n" + _infoSanitizedTag + "\n"
                  + " Found:\n" + _existingSanitizedTag);
        }
        // Reached only when all twenty-one tables matched. The database is then accepted as is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "109d80d54a467638f68f508d300cbc7f", "b463125844c55b72f7e8ffccbf804107");
    // The configuration's name is used as the file name. With Android's SQLite helpers a null name
    // opens an in-memory database that disappears when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen when the database was built turns this configuration into the helper. It
    // is the one place where a different SQLite implementation can be plugged in.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that lets observers be told when these tables change.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table has an FTS shadow table to map back to its content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only watch table names listed here, and there are twenty-one. A new table
    // created above but left out of this list would not trigger refreshes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home_screen_content_entries","home_screen_content_list_items","events","universal_content","claims_details","article_companies","event_users","tracings","executions","resolvers","cache_controls","hints","offer_rules","offer_claimers","attachable","home_screen_content_list_spotlight_item","home_screen_spotlight_content_list_item","home_screen_content_categories","home_screen_content","home_screen_promoted_content","sanitized_tag");
  }

  // Empties every table while keeping the schema and room_master_table. The space is then given
  // back to the file system where possible.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread. The deletes, checkpoint and VACUUM below can take long.
    super.assertNotMainThread();
    // Gets the writable connection that the statements below run on.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through the base class rather than the raw connection, so Room's
      // own transaction handling stays in step.
      super.beginTransaction();
      // DELETE keeps table definitions intact. AUTOINCREMENT counters are not reset by it: if
      // tracings last used id 7, the next tracing after a clear still gets id 8.
      _db.execSQL("DELETE FROM `home_screen_content_entries`");
      _db.execSQL("DELETE FROM `home_screen_content_list_items`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `universal_content`");
      _db.execSQL("DELETE FROM `claims_details`");
      _db.execSQL("DELETE FROM `article_companies`");
      _db.execSQL("DELETE FROM `event_users`");
      _db.execSQL("DELETE FROM `tracings`");
      _db.execSQL("DELETE FROM `executions`");
      _db.execSQL("DELETE FROM `resolvers`");
      _db.execSQL("DELETE FROM `cache_controls`");
      _db.execSQL("DELETE FROM `hints`");
      _db.execSQL("DELETE FROM `offer_rules`");
      _db.execSQL("DELETE FROM `offer_claimers`");
      _db.execSQL("DELETE FROM `attachable`");
      _db.execSQL("DELETE FROM `home_screen_content_list_spotlight_item`");
      _db.execSQL("DELETE FROM `home_screen_spotlight_content_list_item`");
      _db.execSQL("DELETE FROM `home_screen_content_categories`");
      _db.execSQL("DELETE FROM `home_screen_content`");
      _db.execSQL("DELETE FROM `home_screen_promoted_content`");
      _db.execSQL("DELETE FROM `sanitized_tag`");
      // Marks success only after all twenty-one deletes ran. If any delete throws first,
      // endTransaction rolls the whole clear back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back depending on whether
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A FULL write-ahead-log checkpoint copies the committed deletes into the main database
      // file. The returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside an open transaction. When this clear was called within an outer
      // transaction, the compaction is skipped instead of failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the pages freed by the deletes are given back and the file can
        // shrink.
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations are declared, so the map of specs passed in is not consulted.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list. Any schema change between versions has to be handled by migrations supplied
    // elsewhere or by a destructive rebuild.
    return Arrays.asList();
  }

  // Returns a fresh, empty set, meaning no automatic-migration spec classes have to be supplied
  // when building the database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Tells Room which type converter classes each DAO needs. Room checks this map against the
  // converters passed to the database builder.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry maps a DAO interface to the list reported by its implementation class. The map
    // holds six entries, one for each DAO accessor below.
    _typeConvertersMap.put(HomeScreenContentDao.class, HomeScreenContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventsDao.class, EventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UniversalContentDao.class, UniversalContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeContentDao.class, HomeContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomePromotedContentDao.class, HomePromotedContentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SanitizedTagDao.class, SanitizedTagDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the single HomeScreenContentDao for this database object, building it on first use.
  @Override
  public HomeScreenContentDao homeScreenContentDao() {
    // Fast path without locking. Once the volatile field is set, every later call returns here.
    if (_homeScreenContentDao != null) {
      return _homeScreenContentDao;
    } else {
      // Locks on this database object, which all six accessors share. Two DAOs being built at the
      // same moment therefore wait for each other briefly.
      synchronized(this) {
        // Checking again inside the lock matters. If two threads both saw null above, the second
        // one finds the first one's instance here and does not build another.
        if(_homeScreenContentDao == null) {
          _homeScreenContentDao = new HomeScreenContentDao_Impl(this);
        }
        return _homeScreenContentDao;
      }
    }
  }

  // Same lazy, double-checked creation as homeScreenContentDao, for EventsDao.
  @Override
  public EventsDao eventsDao() {
    if (_eventsDao != null) {
      return _eventsDao;
    } else {
      synchronized(this) {
        if(_eventsDao == null) {
          _eventsDao = new EventsDao_Impl(this);
        }
        return _eventsDao;
      }
    }
  }

  // Lazily builds UniversalContentDao once and returns that instance on every later call.
  @Override
  public UniversalContentDao universalContentDao() {
    if (_universalContentDao != null) {
      return _universalContentDao;
    } else {
      synchronized(this) {
        if(_universalContentDao == null) {
          _universalContentDao = new UniversalContentDao_Impl(this);
        }
        return _universalContentDao;
      }
    }
  }

  // Lazily builds HomeContentDao once, guarded by the same double check and monitor as the other
  // accessors.
  @Override
  public HomeContentDao homeContentDao() {
    if (_homeContentDao != null) {
      return _homeContentDao;
    } else {
      synchronized(this) {
        if(_homeContentDao == null) {
          _homeContentDao = new HomeContentDao_Impl(this);
        }
        return _homeContentDao;
      }
    }
  }

  // Lazily builds HomePromotedContentDao once per database object.
  @Override
  public HomePromotedContentDao homePromotedContentDao() {
    if (_homePromotedContentDao != null) {
      return _homePromotedContentDao;
    } else {
      synchronized(this) {
        if(_homePromotedContentDao == null) {
          _homePromotedContentDao = new HomePromotedContentDao_Impl(this);
        }
        return _homePromotedContentDao;
      }
    }
  }

  // Lazily builds SanitizedTagDao once. It is backed by the sanitized_tag table created and
  // validated above.
  @Override
  public SanitizedTagDao sanitizedTagDao() {
    if (_sanitizedTagDao != null) {
      return _sanitizedTagDao;
    } else {
      synchronized(this) {
        if(_sanitizedTagDao == null) {
          _sanitizedTagDao = new SanitizedTagDao_Impl(this);
        }
        return _sanitizedTagDao;
      }
    }
  }
}
