/*
 * Provides a reusable Room shared statement that empties the building table. It has no WHERE
 * clause and no placeholders, so each execution deletes every row.
 */
package com.brilatix.app.data.userinfo.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBuildingStatement extends SharedSQLiteStatement {
  public DeleteBuildingStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from building";
    return _query;
  }
}
