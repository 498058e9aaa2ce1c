/*
 * Writes SanitizedTagDb rows: Room prepares the statement from createQuery and calls bind once per
 * entity to fill its three placeholders.
 */
package com.brilatix.app.data.richtext.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.richtext.database.entities.SanitizedTagDb;

public final class SanitizedTagInsertionAdapter extends EntityInsertionAdapter<SanitizedTagDb> {
  public SanitizedTagInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE makes a row that clashes on a unique constraint get removed and the new row
    // inserted, instead of the insert failing.
    return "INSERT OR REPLACE INTO `sanitized_tag` (`uuid`,`tag`,`building_uuid`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, SanitizedTagDb value) {
    // Placeholders are 1-based and follow the column order in createQuery; null fields go through
    // bindNull because bindString rejects null.
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getTag() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTag());
    }
    if (value.getBuildingUuid() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getBuildingUuid());
    }
  }
}
