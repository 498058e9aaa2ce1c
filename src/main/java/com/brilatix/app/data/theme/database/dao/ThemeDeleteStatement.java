/*
 * Supplies Room with a reusable statement that deletes every row of the theme table.
 */
package com.brilatix.app.data.theme.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ThemeDeleteStatement extends SharedSQLiteStatement {
  public ThemeDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "delete from theme";
    return _query;
  }
}
