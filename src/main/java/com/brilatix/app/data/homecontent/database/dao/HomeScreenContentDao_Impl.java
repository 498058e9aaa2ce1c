/*
 * Reads and writes home-screen content in a Room database through suspend-style methods that take
 * a Continuation and return Object. The two insert methods pass one entity to an insertion adapter
 * inside a transaction and return its row id. The two query methods bind two string filters, run a
 * select inside a transaction, and map each cursor row to an entity. Every method shares the
 * single __db handle, and each hands its work to CoroutinesRoom.execute as a Callable, which
 * suspends the caller until the result is ready.
 */
package com.brilatix.app.data.homecontent.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryDataDb;
import com.brilatix.app.data.homecontent.database.entities.homescreen.CategoryInfoDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeScreenContentDao_Impl extends HomeScreenContentDao {
  // The database handle shared by both insertion adapters and all four methods; every transaction
  // below is opened and closed on it.
  public final RoomDatabase __db;

  public final HomeScreenContentEntryAdapter __insertionAdapterOfCategoryDataDb;

  public final HomeScreenContentListItemAdapter __insertionAdapterOfCategoryInfoDb;

  public HomeScreenContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter is built once per DAO instance and reused for every insert call made through
    // it.
    this.__insertionAdapterOfCategoryDataDb = new HomeScreenContentEntryAdapter(__db);
    this.__insertionAdapterOfCategoryInfoDb = new HomeScreenContentListItemAdapter(__db);
  }

  @Override
  public Object insertHomeScreenContentEntry(final CategoryDataDb contents,
      final Continuation<? super Long> continuation) {
    // The true argument marks the work as transactional, so Room runs the Callable where a
    // database transaction can be held.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order begin, insert, setTransactionSuccessful, endTransaction matters.
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so an exception from the insert rolls the write back and propagates to the
        // caller.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through HomeScreenContentEntryAdapter and returns
          // the SQLite row id of the written row.
          long _result = __insertionAdapterOfCategoryDataDb.insertAndReturnId(contents);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertHomeScreenContentListItem(final CategoryInfoDb categoryInfo,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // This uses the same transaction pattern as the entry insert, but writes a
          // CategoryInfoDb row through the list-item adapter.
          long _result = __insertionAdapterOfCategoryInfoDb.insertAndReturnId(categoryInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getHomeScreenContentEntries(final String buildingUuid, final String contentLocale,
      final Continuation<? super List<CategoryDataDb>> continuation) {
    // Both filters use =, so an argument bound as NULL matches no row, because NULL = NULL is not
    // true in SQL. For example, a null contentLocale always yields an empty list.
    final String _sql = "select * from home_screen_content_entries WHERE building_uuid = ? AND content_locale =?";
    // The statement comes from Room's pool, sized for two arguments. It must be released exactly
    // once, which happens in the inner finally after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument indexes are 1-based and follow the order of the ? marks: 1 is building_uuid and 2
    // is content_locale.
    int _argIndex = 1;
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingUuid);
    }
    _argIndex = 2;
    if (contentLocale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentLocale);
    }
    // The signal is passed to execute so that cancelling the calling coroutine can cancel the
    // pending work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryDataDb>>() {
      @Override
      public List<CategoryDataDb> call() throws Exception {
        __db.beginTransaction();
        try {
          // The select runs inside a transaction, so all rows are read from one consistent state
          // of the database.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up once before the loop. getColumnIndexOrThrow throws if
            // the result lacks a column, so a renamed or dropped column fails here instead of
            // producing half-filled entities.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
            final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
            // The list is presized with the row count. When no rows match, the loop never runs and
            // an empty list is returned rather than null.
            final List<CategoryDataDb> _result = new ArrayList<CategoryDataDb>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CategoryDataDb _item;
              final String _tmpUuid;
              // Each column is checked with isNull so that SQL NULL becomes a Java null in the
              // entity.
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpBuildingUuid;
              if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
                _tmpBuildingUuid = null;
              } else {
                _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
              }
              final String _tmpContentLocale;
              if (_cursor.isNull(_cursorIndexOfContentLocale)) {
                _tmpContentLocale = null;
              } else {
                _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale);
              }
              // CategoryDataDb is filled through a no-argument constructor and setters.
              // CategoryInfoDb, below, instead takes every value in its constructor.
              _item = new CategoryDataDb();
              _item.setUuid(_tmpUuid);
              _item.setName(_tmpName);
              _item.setBuildingUuid(_tmpBuildingUuid);
              _item.setContentLocale(_tmpContentLocale);
              _result.add(_item);
            }
            // Marking the read transaction successful before returning lets endTransaction commit
            // rather than roll back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled statement released even when mapping throws; the
            // statement must not be used after release.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // This runs after the inner finally, so the cursor is already closed when the
          // transaction ends.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getHomeScreenContentListItemDb(final String contentEntity,
      final String contentLocale, final Continuation<? super List<CategoryInfoDb>> continuation) {
    // Filters list items by their parent entry uuid and locale. As in the entries query, a null
    // argument matches no row.
    final String _sql = "select * from home_screen_content_list_items WHERE content_entry_uuid = ? AND content_locale =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (contentEntity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentEntity);
    }
    _argIndex = 2;
    if (contentLocale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentLocale);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CategoryInfoDb>>() {
      @Override
      public List<CategoryInfoDb> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Twelve column positions, one per CategoryInfoDb constructor argument, are resolved
            // before the loop.
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDescriptionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "description_title");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "start_at");
            final int _cursorIndexOfRsvpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_enabled");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfContentEntryUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "content_entry_uuid");
            final int _cursorIndexOfContentLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "content_locale");
            final List<CategoryInfoDb> _result = new ArrayList<CategoryInfoDb>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CategoryInfoDb _item;
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              final Boolean _tmpActive;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfActive);
              }
              // Booleans are stored as integers: 0 reads as false, any other value such as 1 or 2
              // reads as true, and NULL stays null.
              _tmpActive = _tmp == null ? null : _tmp != 0;
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubTitle;
              if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                _tmpSubTitle = null;
              } else {
                _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
              }
              final String _tmpDescriptionTitle;
              if (_cursor.isNull(_cursorIndexOfDescriptionTitle)) {
                _tmpDescriptionTitle = null;
              } else {
                _tmpDescriptionTitle = _cursor.getString(_cursorIndexOfDescriptionTitle);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpStartAt;
              if (_cursor.isNull(_cursorIndexOfStartAt)) {
                _tmpStartAt = null;
              } else {
                _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt);
              }
              final Boolean _tmpRsvpEnabled;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRsvpEnabled)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfRsvpEnabled);
              }
              // rsvp_enabled follows the same integer-to-Boolean rule as active.
              _tmpRsvpEnabled = _tmp_1 == null ? null : _tmp_1 != 0;
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              final String _tmpContentEntryUuid;
              if (_cursor.isNull(_cursorIndexOfContentEntryUuid)) {
                _tmpContentEntryUuid = null;
              } else {
                _tmpContentEntryUuid = _cursor.getString(_cursorIndexOfContentEntryUuid);
              }
              final String _tmpContentLocale;
              if (_cursor.isNull(_cursorIndexOfContentLocale)) {
                _tmpContentLocale = null;
              } else {
                _tmpContentLocale = _cursor.getString(_cursorIndexOfContentLocale);
              }
              // The argument order must match the CategoryInfoDb constructor. Several neighbouring
              // arguments are Strings, so a swap would still compile but put values in the wrong
              // fields.
              _item = new CategoryInfoDb(_tmpUuid,_tmpActive,_tmpType,_tmpTitle,_tmpSubTitle,_tmpDescriptionTitle,_tmpImageUrl,_tmpStartAt,_tmpRsvpEnabled,_tmpMessage,_tmpContentEntryUuid,_tmpContentLocale);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The list is empty because every column shown maps directly to a String or an integer-backed
  // Boolean without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
