/*
 * Reads and writes rows of the sanitized_tag table through Room. getTagsForBuilding runs a select
 * filtered by building_uuid inside a transaction and maps each row to a SanitizedTagDb, reading
 * each of the three columns null-safely. insertSanitizedTag hands a list to
 * SanitizedTagInsertionAdapter, which writes each item with INSERT OR REPLACE, and returns the row
 * ids. Both methods call assertNotSuspendingTransaction before opening their own transaction.
 */
package com.brilatix.app.data.richtext.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brilatix.app.data.richtext.database.entities.SanitizedTagDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SanitizedTagDao_Impl extends SanitizedTagDao {
  public final RoomDatabase __db;

  /**
   * Created once in the constructor against the same database and reused for every insert.
   */
  public final SanitizedTagInsertionAdapter __insertionAdapterOfSanitizedTagDb;

  public SanitizedTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSanitizedTagDb = new SanitizedTagInsertionAdapter(__db);
  }

  /**
   * No type converters are needed because all three columns map to plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<SanitizedTagDb> getTagsForBuilding(final String buildingUuid) {
    final String _sql = "select * from sanitized_tag WHERE building_uuid = ?";
    // Acquires a pooled statement sized for one argument; the finally block releases it so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null building uuid binds SQL NULL, and because "= NULL" is never true in SQL the query
    // then returns an empty list rather than failing.
    if (buildingUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buildingUuid);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
        // throws if any of the three columns is missing from the result.
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
        final int _cursorIndexOfBuildingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "building_uuid");
        // Pre-sized to the row count; with no matching rows the method returns an empty list,
        // never null.
        final List<SanitizedTagDb> _result = new ArrayList<SanitizedTagDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final SanitizedTagDb _item;
          final String _tmpUuid;
          // Each column is checked for NULL before reading, so a NULL value reaches SanitizedTagDb
          // as a Java null.
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final String _tmpTag;
          if (_cursor.isNull(_cursorIndexOfTag)) {
            _tmpTag = null;
          } else {
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
          }
          final String _tmpBuildingUuid;
          if (_cursor.isNull(_cursorIndexOfBuildingUuid)) {
            _tmpBuildingUuid = null;
          } else {
            _tmpBuildingUuid = _cursor.getString(_cursorIndexOfBuildingUuid);
          }
          _item = new SanitizedTagDb(_tmpUuid,_tmpTag,_tmpBuildingUuid);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped; if mapping throws, endTransaction ends
        // the transaction without committing it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the transaction ends.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertSanitizedTag(final List<SanitizedTagDb> database) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input item, in input order; an empty input list gives an empty id
      // list.
      final List<Long> _result = __insertionAdapterOfSanitizedTagDb.insertAndReturnIdsList(database);
      // Skipped if any insert throws, so endTransaction rolls the whole batch back and the list is
      // stored all or nothing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
