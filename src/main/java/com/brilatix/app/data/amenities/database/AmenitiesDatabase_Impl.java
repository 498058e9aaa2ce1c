package com.brilatix.app.data.amenities.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.brilatix.app.data.amenities.database.dao.AmenityDao;
import com.brilatix.app.data.amenities.database.dao.AmenityDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmenitiesDatabase_Impl extends AmenitiesDatabase {
  private volatile AmenityDao _amenityDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1693492383) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `amenityCategories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `name` TEXT, `category_weight` INTEGER, `typename` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `amenity` (`uuid` TEXT NOT NULL, `name` TEXT, `description` TEXT, `image_url` TEXT, `amenity_weight` INTEGER, `user_rating` INTEGER, `category_id` INTEGER, `imageAltText` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '610d84b4018e4eecc9b300d82845f570')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `amenityCategories`");
        db.execSQL("DROP TABLE IF EXISTS `amenity`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAmenityCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsAmenityCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenityCategories.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenityCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenityCategories.put("category_weight", new TableInfo.Column("category_weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenityCategories.put("typename", new TableInfo.Column("typename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmenityCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmenityCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmenityCategories = new TableInfo("amenityCategories", _columnsAmenityCategories, _foreignKeysAmenityCategories, _indicesAmenityCategories);
        final TableInfo _existingAmenityCategories = TableInfo.read(db, "amenityCategories");
        if (!_infoAmenityCategories.equals(_existingAmenityCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "amenityCategories(com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb).\n"
                  + " Expected:\n" + _infoAmenityCategories + "\n"
                  + " Found:\n" + _existingAmenityCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsAmenity = new HashMap<String, TableInfo.Column>(8);
        _columnsAmenity.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenity.put("amenity_weight", new TableInfo.Column("amenity_weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenity.put("user_rating", new TableInfo.Column("user_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenity.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmenity.put("imageAltText", new TableInfo.Column("imageAltText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmenity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmenity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmenity = new TableInfo("amenity", _columnsAmenity, _foreignKeysAmenity, _indicesAmenity);
        final TableInfo _existingAmenity = TableInfo.read(db, "amenity");
        if (!_infoAmenity.equals(_existingAmenity)) {
          return new RoomOpenHelper.ValidationResult(false, "amenity(com.brilatix.app.data.amenities.database.entities.AmenityDb).\n"
                  + " Expected:\n" + _infoAmenity + "\n"
                  + " Found:\n" + _existingAmenity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "610d84b4018e4eecc9b300d82845f570", "57b316d0aa12c3e0be34f873c4e3a06b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "amenityCategories","amenity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `amenityCategories`");
      _db.execSQL("DELETE FROM `amenity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AmenityDao.class, AmenityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AmenityDao amenityDao() {
    if (_amenityDao != null) {
      return _amenityDao;
    } else {
      synchronized(this) {
        if(_amenityDao == null) {
          _amenityDao = new AmenityDao_Impl(this);
        }
        return _amenityDao;
      }
    }
  }
}
